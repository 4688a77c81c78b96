/*
 * Shows the Empty item's message in a single TextView, turning it into text with the item view's
 * context each time the holder is bound.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryEmptyStateBinding

/**
 * ViewHolder to show the empty state message
 *
 */
class PrescriptionHistoryEmptyViewHolder(
    val binding: PrescriptionHistoryEmptyStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    val textView: TextView = binding.emptyStateMessage

    fun bind(emptyState: PrescriptionHistoryViewModel.HistoryItems.Empty) {
        textView.text = emptyState.message.asString(itemView.context)
    }
}
