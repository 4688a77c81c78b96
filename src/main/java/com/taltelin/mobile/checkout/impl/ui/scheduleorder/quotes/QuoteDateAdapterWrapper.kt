package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

/**
 * Simple wrapper helper class to help the [QuoteDateAdapter] get data.
 * The [locationId] is used by [QuoteDateAdapter.selectLocation] to pick
 * which [dates] are displayed.
 */
data class QuoteDateAdapterWrapper(val locationId: String?, val dates: List<DateWrapper>)
