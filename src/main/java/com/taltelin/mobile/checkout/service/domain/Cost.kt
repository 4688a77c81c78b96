/*
 * Carries a checkout's cost breakdown as a Parcelable value; every amount, including the grand
 * total, is kept as a String.
 */
package com.taltelin.mobile.checkout.service.domain

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Parcelize generates the parcel writing and reading from the constructor properties.
 */
@Parcelize
data class Cost(
    val discountTotal: String,
    val ebtItemTotal: String,
    val nonEbtItemTotal: String,
    val feeTotal: String,
    val gratuityTotal: String,
    val itemTotal: String,
    val taxTotal: String,
    val ebtTotal: String,
    val total: String,
    val nonEbtTotal: String,
    val yellowTagDiscountTotal: String,
    val surchargeTotal: String
) : Parcelable
