package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyLocatorItemHolderBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyOpenStatus
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * This view holder is responsible to show the details of the pharmacy store list
 * including distance and pharmacy open status.
 *
 * @param binding as PharmacyLocatorItemHolderBinding
 * @param storeSelected as Function1<Int, Unit>
 * @param phoneNumberClicked as Function1<Int, Unit>
 */
class PharmacyLocatorItemViewHolder(
    val binding: PharmacyLocatorItemHolderBinding,
    storeSelected: (Int) -> Unit,
    phoneNumberClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val storeName: TextView = binding.storeName
    private val addressText: TextView = binding.storeAddressLine
    private val addressDetailsText: TextView = binding.storeAddressLine2
    private val distance: TextView = binding.storeDistance
    private val status: TextView = binding.storeOpenClosed
    private val phoneNumber: TextView = binding.storePhone

    // The click callbacks receive the adapter position of this item.
    init {
        // The position is read when the click happens, not when the holder is built, because a
        // holder is reused for different rows. It can be -1 while unbound, and the adapter ignores
        // that.
        binding.root.setSafeOnClickListener {
            storeSelected(adapterPosition)
        }
        phoneNumber.setSafeOnClickListener {
            phoneNumberClicked(adapterPosition)
        }
    }

    /**
     * This function is responsible to show pharmacy list item details based on the store list.
     *
     * @param store as PharmacyStore
     */
    fun bind(store: PharmacyStore) {
        storeName.text = store.vanityName
        addressText.text = store.address.addressLine
        // The format arguments are passed in the order city, state, zip code.
        addressDetailsText.text = binding.root.context.getString(
            R.string.city_state_zip_format,
            store.address.city,
            store.address.state,
            store.address.zipCode
        )
        distance.text = binding.root.context.getString(R.string.store_distance, store.distance)
        // The color is set on every bind because a reused holder keeps the previous store's color.
        // Any status other than Open gets the negative color.
        status.setTextColor(
            if (store.pharmacyOpenStatus == PharmacyOpenStatus.Open) {
                binding.root.context.resolveColorAttribute(R.attr.positiveLessProminent)
            } else {
                binding.root.context.resolveColorAttribute(R.attr.negativeLessProminent)
            }
        )
        status.text = store.pharmacyOpenText
        phoneNumber.text = store.pharmacyPhoneNumber
    }
}
