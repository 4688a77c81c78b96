/*
 * Carries one QuoteOption with mutable selection and vendor state so it can pass between Android
 * components as a Parcelable.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only option and items are required; every other property has a default.
 */
@Parcelize
data class ShipQuoteOptionWrapper(
    val option: QuoteOption,
    var selected: Boolean = false,
    val free: Boolean = false,
    var vendorId: String? = null,
    var vendorName: String? = null,
    var expiration: QuoteExpiration? = null,
    var items: Items,
    var shipDistributionCenter: String? = null
) : Parcelable
