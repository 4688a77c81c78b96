/*
 * Parcelable pairing of a gtin13 value with a quantity.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutFalloutItem(
    val gtin13: String,
    val quantity: Int
) : Parcelable
