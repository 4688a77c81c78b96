/*
 * Binds a header row of the prescription history list, resolving its title and its optional
 * warning text against the item view's context.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryHeaderBinding

@StabilityInferred(parameters = 0)
class PrescriptionHistoryHeaderViewHolder(binding: PrescriptionHistoryHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val headerText = binding.headerText
    private val headerWarningMessage = binding.headerWarningMessage

    fun bindHeader(header: PrescriptionHistoryViewModel.HistoryItems.Header) {
        headerText.text = header.header.asString(itemView.context)

        // The warning is hidden when absent, so a recycled row never keeps a previous header's
        // warning visible.
        header.warningText?.let {
            headerWarningMessage.messageLabel = it.asString(itemView.context)
            headerWarningMessage.isVisible = true
        } ?: run {
            headerWarningMessage.isVisible = false
        }
    }
}
