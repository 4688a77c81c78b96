package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

/**
 * The slots that one store's quotes offer, gathered across its quotes.
 */
data class EnrichedQuote(
    val storeId: String,
    val options: MutableList<EnrichedQuoteOption>,
    val selected: Boolean
)
