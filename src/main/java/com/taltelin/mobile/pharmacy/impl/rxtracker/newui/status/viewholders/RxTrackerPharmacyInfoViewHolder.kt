/*
 * Fills a pharmacy summary row with a colored count badge, a title, a formatted address, a phone
 * number and an optional past-prescriptions message. Two click handlers are set once in init and
 * pass bindingAdapterPosition, read at click time, to the shared action listener. The listener
 * therefore looks the item up by adapter position rather than receiving the bound PharmacyInfo.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPharmacyInfoViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerItem
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewHolderActions
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * View Holder for pharmacy info
 */
internal class RxTrackerPharmacyInfoViewHolder(
    binding: RxtrackerPharmacyInfoViewHolderBinding,
    listener: RxTrackerStatusViewHolderActions
) : RecyclerView.ViewHolder(binding.root) {
    private val prescriptionCountText = binding.prescriptionCount
    private val titleText = binding.title
    private val pharmacyAddress = binding.pharmacyAddressText
    private val pharmacyPhoneNumber = binding.pharmacyPhoneNumber
    private val showDetailsBtn = binding.showPharmacyDetailsBtn
    private val countContainer = binding.prescriptionCountContainer
    private val pastPrescriptionError = binding.pastPrescriptionsMessage

    /**
     * bindingAdapterPosition is read when the click happens, not when the holder is bound, so it
     * reflects the adapter's current data; it can be RecyclerView.NO_POSITION (-1) while the item
     * is being removed or rebound.
     */
    init {
        showDetailsBtn.setSafeOnClickListener {
            listener.showPharmacyDetails(bindingAdapterPosition)
        }
        pharmacyPhoneNumber.setSafeOnClickListener {
            listener.callPharmacy(bindingAdapterPosition)
        }
    }

    fun bind(pharmacyInfo: RxTrackerItem.PharmacyInfo) {
        // The badge background comes from passing the item's color through resolveColorAttribute
        // on the row's context.
        countContainer.setBackgroundColor(
            itemView.context.resolveColorAttribute(pharmacyInfo.color)
        )

        prescriptionCountText.text = pharmacyInfo.count.toString()
        titleText.text = pharmacyInfo.title.asString(itemView.context)
        // The four address fields fill the format resource by position, in the order address1,
        // city, state, zipCode, so this argument order and the resource's placeholders must change
        // together.
        pharmacyAddress.text = itemView.context.getString(
            R.string.pharmacy_info_address_format,
            pharmacyInfo.pharmacyDetails.address.address1,
            pharmacyInfo.pharmacyDetails.address.city,
            pharmacyInfo.pharmacyDetails.address.state,
            pharmacyInfo.pharmacyDetails.address.zipCode
        )
        pharmacyPhoneNumber.text = pharmacyInfo.pharmacyDetails.phoneNumber
        // Visibility is set in both directions so a recycled row doesn't keep another item's
        // past-prescriptions message.
        pastPrescriptionError.visibility = if (pharmacyInfo.showPastPrescriptionsError) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
