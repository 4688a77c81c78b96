/*
 * Shows patient addresses in a RecyclerView: setData replaces the whole backing list, and each
 * holder binds one address into a label and two text lines. A click on a holder's edit icon passes
 * the holder's adapter position back to the adapter, which looks up the address at that position
 * and gives its id and a one-based position to the constructor callback.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientAddressBookItemBinding

/**
 * This adapter is used to populate the RecyclerView with address data.
 */
internal class PatientAddressBookAdapter(
    private val onEditAddressClicked: (addressId: String, analyticsPosition: Int) -> Unit
) : RecyclerView.Adapter<PatientAddressBookAdapter.AddressBookViewHolder>() {

    /**
     * Only setData changes this list, so positions passed from holders refer to this list.
     */
    private val addresses = mutableListOf<PatientAddress>()

    /**
     * Replaces the current data with the provided [addressList].
     *
     * @param addressList The list of addresses to display.
     */
    fun setData(addressList: List<PatientAddress>) {
        addresses.clear()
        addresses.addAll(addressList)
        // A full refresh is used because there is no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressBookViewHolder {
        val view = PatientAddressBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder gets only a position callback, so it never touches the list itself.
        return AddressBookViewHolder(view, ::onEditAddress)
    }

    override fun onBindViewHolder(holder: AddressBookViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun getItemCount() = addresses.size

    private fun onEditAddress(adapterPosition: Int) {
        // getOrNull ignores a position outside the list, such as -1 while no row is bound. For
        // example, position 2 gives the third address's id and analytics position 3.
        val address = addresses.getOrNull(adapterPosition)
        address?.let {
            onEditAddressClicked(
                it.addressId,
                // analytics positions are one-based
                adapterPosition + 1
            )
        }
    }

    /**
     * ViewHolder used to interact with views in a single address item cell.
     */
    inner class AddressBookViewHolder(
        binding: PatientAddressBookItemBinding,
        private val onEditAddress: (adapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val label: TextView = binding.patientAddressBookLabel
        private val line1: TextView = binding.patientAddressBookLine1
        private val line2: TextView = binding.patientAddressBookLine2
        private val editIcon: ImageView = binding.editAddressIcon

        init {
            // The listener is set once but reads adapterPosition at click time, so a recycled
            // holder reports its current row.
            editIcon.setOnClickListener {
                onEditAddress(adapterPosition)
            }
        }

        /**
         * Updates this item cell with the provided [address].
         *
         * @param address The address which contains data to be displayed
         */
        fun bind(address: PatientAddress) {
            // Read-only addresses hide the icon, so they cannot trigger the edit callback.
            editIcon.isVisible = !address.isReadOnly
            label.text = address.label

            val address2 = address.address2

            // A null or blank address2 leaves line1 as address1 alone.
            line1.text = if (address2.isNullOrBlank()) {
                address.address1
            } else {
                itemView.context.getString(
                    R.string.address1_address2_format,
                    address.address1,
                    address.address2
                )
            }
            line2.text = itemView.context.getString(
                R.string.city_state_zip_format,
                address.city,
                address.state,
                address.zipCode
            )
        }
    }
}
