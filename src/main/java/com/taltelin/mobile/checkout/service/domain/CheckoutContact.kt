package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import kotlinx.parcelize.Parcelize

/**
 * Whom the checkout service reaches about an order: names, date of birth (for restricted items),
 * phone and order texts (SMS), and for delivery the address and where the shopper is.
 */
@Parcelize
data class CheckoutContact(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String? = null,
    val phone: String? = null,
    val smsOptIn: Boolean = false,
    val address: AddressContract? = null,
    val currentLocation: Coordinates? = null
) : Parcelable
