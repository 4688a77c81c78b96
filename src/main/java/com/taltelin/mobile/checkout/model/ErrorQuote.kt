package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Vendor name and the items excluded for that vendor in a fulfillment quote.
 */
@Parcelize
data class ErrorQuote(
    val vendorName: String,
    val excludedItems: List<GlobalQuoteItem>,
) : Parcelable
