/*
 * Shows one pharmacy row. Clicks on the row and on its checkbox both pass the holder's current
 * adapter position to the listener. bind fills the views from a wrapper holding the pharmacy, its
 * selected flag and an optional count.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PhSelectionViewHolderBinding

class PharmacySelectionViewHolder(
    val binding: PhSelectionViewHolderBinding,
    listener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val checkBox = binding.checkbox
    private val logo = binding.logo
    private val storeName = binding.storeName
    private val storeAddressLine1 = binding.storeAddressLine
    private val storeAddressLine2 = binding.storeAddressLine2
    private val prescriptionCount = binding.prescriptionCount

    init {
        binding.root.setOnClickListener {
            // Read at click time, so it can be RecyclerView.NO_POSITION (-1) while the list
            // updates.
            listener.invoke(adapterPosition)
        }

        checkBox.setOnClickListener {
            listener.invoke(adapterPosition)
        }
    }

    fun bind(pharmacyWrapper: PharmacySelectionViewModel.PharmacyDataWrapper) {
        val pharmacy = pharmacyWrapper.pharmacy

        logo.setImageResource(pharmacy.pharmacyBanner.logoResourceId)
        storeName.text = pharmacy.name
        storeAddressLine1.text = pharmacy.address.address1
        storeAddressLine2.text = pharmacy.address.cityStateZipCodeFormatted
        checkBox.isChecked = pharmacyWrapper.selected
        // A null count clears the text, so a recycled row keeps no earlier count.
        prescriptionCount.text = pharmacyWrapper.prescriptionCount?.asString(binding.root.context) ?: ""
    }
}
