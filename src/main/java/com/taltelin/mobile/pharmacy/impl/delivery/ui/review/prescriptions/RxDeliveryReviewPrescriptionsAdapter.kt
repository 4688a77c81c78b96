/*
 * Lists the delivery prescriptions under review with one row layout. setPrescriptions replaces the
 * adapter's own copy of the list and redraws everything. Item ids come from each prescription's
 * hashCode. Each row shows the patient name, the medicine name, the formatted Rx number and the
 * cost.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryReviewPrescriptionVhBinding
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryPrescription
import com.taltelin.mobile.ui.views.SuperScriptPrice

class RxDeliveryReviewPrescriptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Runs before any observer can be registered, and RecyclerView requires stable ids to be
        // set at that point.
        setHasStableIds(true)
    }

    /**
     * Holds a copy, so later changes to the caller's list are not shown until setPrescriptions is
     * called again.
     */
    private val prescriptionList = mutableListOf<DeliveryPrescription>()

    /**
     * Without any diffing, the whole list is redrawn on every update.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPrescriptions(rxItemList: List<DeliveryPrescription>) {
        prescriptionList.clear()
        prescriptionList.addAll(rxItemList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DeliveryReviewPrescriptionViewHolder(
            RxDeliveryReviewPrescriptionVhBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * The cast holds because onCreateViewHolder only creates DeliveryReviewPrescriptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DeliveryReviewPrescriptionViewHolder).bind(prescriptionList[position])
    }

    override fun getItemCount(): Int = prescriptionList.size

    /**
     * The id is the item's hashCode widened to Long, so items with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long = prescriptionList[position].hashCode().toLong()

    inner class DeliveryReviewPrescriptionViewHolder(binding: RxDeliveryReviewPrescriptionVhBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val patientName: TextView = binding.patientName
        private val rxName: TextView = binding.medicineName
        private val rxNumber: TextView = binding.rxNumber
        private val cost: SuperScriptPrice = binding.costValue

        fun bind(prescription: DeliveryPrescription) {
            patientName.text = prescription.patientName
            // The Rx number is put into a string resource as its single format argument.
            rxNumber.text = itemView.context.getString(
                R.string.pharmacy_refills_from_list_rx_number, prescription.rxNumber
            )
            rxName.text = prescription.rxName
            cost.setPrice(prescription.rxCost)
        }
    }
}
