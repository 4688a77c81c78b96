/*
 * Holds the views of one address card and fills them from an address entity. The adapter reads the
 * public views directly to set the mailing indicator and the menu click, while bindAddress writes
 * the two text lines and the accessibility description.
 */
package com.taltelin.mobile.addressbook.impl.util

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.addressbook.impl.databinding.AddressBookCardBinding
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.addressAccessibilityTextFromAddressEntity

/**
 * Holder for address book card
 */
class AddressBookCardHolder(binding: AddressBookCardBinding) : RecyclerView.ViewHolder(binding.root) {

    val addressLineOne: TextView = binding.addressLineOne

    val mailingAddressIndicator: TextView = binding.mailingAddressIndicator

    val menuOptions: TextView = binding.menuOptions

    private val cityStateZip: TextView = binding.cityStateZip

    private val addressView: ConstraintLayout = binding.addressView

    /**
     * Populate the card UI with appropriate address information
     */
    @SuppressLint("SetTextI18n")
    fun bindAddress(address: AddressEntity) {
        // A missing second line becomes an empty string, which leaves a trailing space after the
        // street address.
        addressLineOne.text = "${address.streetAddress} ${address.addressLine2 ?: ""}"
        cityStateZip.text = "${address.city}, ${address.state} ${address.postalCode}"
        // Rebuilt on every bind, so the spoken description follows the same entity as the visible
        // text.
        addressView.contentDescription = address.addressAccessibilityTextFromAddressEntity()
    }
}
