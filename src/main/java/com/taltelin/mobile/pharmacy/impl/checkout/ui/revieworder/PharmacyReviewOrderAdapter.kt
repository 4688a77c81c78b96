/*
 * Shows one review-order row per pharmacy, with its logo, name, two address lines and prescription
 * count, and reports taps on each row's view button. setPharmacyList replaces the whole backing
 * list and redraws every row. A tap goes from the holder's button to viewBtnListener, which turns
 * the adapter position into the pharmacy and a 1-based index for the pharmacySelected callback.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.pharmacy.impl.databinding.OrderReviewPharmacyVhBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

internal class PharmacyReviewOrderAdapter(
    val pharmacySelected: (pharmacy: PharmacyStoreDetails, indexPosition: Int) -> Unit
) : RecyclerView.Adapter<PharmacyReviewOrderAdapter.PharmacyViewHolder>() {

    private val pharmacyList = mutableListOf<ReviewOrderPharmacyDataWrapper>()

    init {
        // With stable IDs on, getItemId must give the same ID for the same item. Two equal
        // wrappers share an ID.
        setHasStableIds(true)
    }

    fun setPharmacyList(newList: List<ReviewOrderPharmacyDataWrapper>) {
        pharmacyList.clear()
        pharmacyList.addAll(newList)
        // Every row is redrawn, with no per-item animations, because the whole list may change.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacyViewHolder {
        val binding = OrderReviewPharmacyVhBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PharmacyViewHolder(binding, ::viewBtnListener)
    }

    override fun onBindViewHolder(holder: PharmacyViewHolder, position: Int) {
        holder.bind(pharmacyList[position])
    }

    override fun getItemCount() = pharmacyList.size

    /**
     * A data class hashCode is built from its contents, so changing any field gives the row a new
     * ID. The Int is widened to Long.
     */
    override fun getItemId(position: Int) = pharmacyList[position].hashCode().toLong()

    private fun viewBtnListener(adapterPosition: Int) {
        // NO_POSITION means the holder has no current position, for example while its item is
        // being removed, so the tap is ignored.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // The index passed on is the position plus one, so the first row reports 1.
        pharmacySelected(pharmacyList[adapterPosition].pharmacy, adapterPosition + 1)
    }

    inner class PharmacyViewHolder(binding: OrderReviewPharmacyVhBinding, listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        private val logo = binding.logo
        private val storeName = binding.storeName
        private val addressLine1 = binding.storeAddressLine
        private val addressLine2 = binding.storeAddressLine2
        private val prescriptionCount = binding.prescriptionCount
        private val viewBtn = binding.viewButton

        init {
            // adapterPosition is read when the click happens, not when the holder is created, so a
            // reused holder reports the row it shows now.
            viewBtn.setOnClickListener { listener(adapterPosition) }
        }

        fun bind(pharmacyWrapper: ReviewOrderPharmacyDataWrapper) {
            val pharmacy = pharmacyWrapper.pharmacy
            logo.setImageResource(pharmacy.pharmacyBanner.logoResourceId)
            storeName.text = pharmacy.name
            addressLine1.text = pharmacy.address.address1
            addressLine2.text = pharmacy.address.cityStateZipCodeFormatted
            prescriptionCount.text = pharmacyWrapper.prescriptionCount.asString(itemView.context)
        }
    }
}
