package com.taltelin.mobile.checkout.impl.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which items a quote-items sheet lists: every UPC that no ship quote could take ([Global]), or
 * the items of one ship quote ([Specific]), pickup quote or delivery quote.
 */
sealed class FalloutType : Parcelable {
    @Parcelize
    data class Global(val upcs: List<String>) : FalloutType()

    @Parcelize
    data class Specific(val reviewItems: List<QuoteReviewItem>) : FalloutType()

    @Parcelize
    data class Pickup(val reviewItems: List<QuoteReviewItem>) : FalloutType()

    @Parcelize
    data class Delivery(val reviewItems: List<QuoteReviewItem>) : FalloutType()
}
