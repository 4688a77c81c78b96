package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import com.taltelin.mobile.extensions.twoDigitDollarFormat

/**
 * Data class representing a time grouping on the scheduling flow.
 */
data class TimeGroup(
    val type: TimeGroupType,
    var cheapestCost: String = 0.0.twoDigitDollarFormat(),
    var timeSlots: List<EnrichedQuoteOption> = ArrayList(),
    var expanded: Boolean = true,
    var shouldShowFee: Boolean = false
)
