package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.os.Parcelable
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import kotlinx.parcelize.Parcelize

/**
 * A slot's time window, and whether the shopper has picked it.
 */
@Parcelize
data class EnrichedQuoteOptionWindow(
    val quoteOptionWindow: CheckoutDateTime,
    var selected: Boolean = false
) : Parcelable
