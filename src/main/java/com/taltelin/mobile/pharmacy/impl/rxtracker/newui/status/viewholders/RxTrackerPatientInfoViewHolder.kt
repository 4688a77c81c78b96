/*
 * Shows a patient's name and prescription count. The count is turned into text with the item
 * view's context on each bind.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPatientInfoViewBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem

class RxTrackerPatientInfoViewHolder(
    binding: RxtrackerPatientInfoViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val patientNameText = binding.patientName
    private val prescriptionCount = binding.prescriptionCount

    fun bind(patientInfo: RxTrackerItem.Patient) {
        patientNameText.text = patientInfo.patientName
        prescriptionCount.text = patientInfo.prescriptionsCount.asString(itemView.context)
    }
}
