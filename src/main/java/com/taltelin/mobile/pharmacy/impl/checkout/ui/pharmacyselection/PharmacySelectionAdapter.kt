/*
 * Lists pharmacies in a RecyclerView and reports which one the user picks. setPharmacyList
 * replaces the adapter's own list and refreshes every row. Each view holder gets selectPharmacy as
 * its callback. That callback looks up the tapped position in the list and passes the store
 * details and the position to the listener given to the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.impl.databinding.PhSelectionViewHolderBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

/**
 * Adapter for managing pharmacy selection.
 */
class PharmacySelectionAdapter(val selectPharmacyListener: (pharmacy: PharmacyStoreDetails, position: Int) -> Unit) : RecyclerView.Adapter<PharmacySelectionViewHolder>() {

    private val pharmacyList: MutableList<PharmacySelectionViewModel.PharmacyDataWrapper> = ArrayList()

    /**
     * Sets the pharmacy selection list and notify data to adapter.
     */
    fun setPharmacyList(newList: List<PharmacySelectionViewModel.PharmacyDataWrapper>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // don't change the rows until this is called again.
        pharmacyList.clear()
        pharmacyList.addAll(newList)

        // The whole list is replaced with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PharmacySelectionViewHolder {
        val binding = PhSelectionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The holder reports only a position; the adapter turns it into a pharmacy.
        return PharmacySelectionViewHolder(binding, ::selectPharmacy)
    }

    override fun onBindViewHolder(holder: PharmacySelectionViewHolder, position: Int) {
        holder.bind(pharmacyList[position])
    }

    /**
     * Handles when a pharmacy is selected.
     */
    private fun selectPharmacy(position: Int) {
        // NO_POSITION (-1) can arrive while a row is being removed or laid out, and it would index
        // outside the list.
        if (position == RecyclerView.NO_POSITION) return
        selectPharmacyListener.invoke(pharmacyList[position].pharmacy, position)
    }

    override fun getItemCount(): Int {
        return pharmacyList.size
    }
}
