package com.taltelin.mobile.checkout.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An item listed for review under a quote: its UPC, and how many of it the quote leaves out
 * (null for an item the quote takes whole).
 */
@Parcelize
data class QuoteReviewItem(
    val upc: String,
    val quantityToBeExcluded: Int?
) : Parcelable
