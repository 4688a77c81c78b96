package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The billing address of a card. */
@Parcelize
data class BillingAddress(
    val addressLine1: String,
    val addressLine2: String? = null,
    val city: String,
    val state: String,
    val zipCode: String,
    val countryCode: String,
) : Parcelable
