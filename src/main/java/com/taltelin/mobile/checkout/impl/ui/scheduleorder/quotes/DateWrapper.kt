package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import com.taltelin.stringresult.StringResult

/**
 * A day of the scheduling calendar: its labels, its slots ([times]), whether it can be chosen
 * ([enabled]) and is ([selected]), and how much its slots cost ([costValue], 0 for none).
 */
data class DateWrapper(
    val dayDisplayString: StringResult,
    val accessibilityDayText: StringResult,
    val dateDisplayString: String,
    val accessibilityDateDisplayText: String,
    val times: List<EnrichedQuoteOption>,
    val enabled: Boolean,
    var selected: Boolean,
    val haveTimeSlotWithFee: Boolean,
    private val sameDay: Boolean,
    val costValue: Int = 0,
    val costDisplayString: String? = null,
    var expanded: Boolean = false
) {
    /** True when the day is today. */
    fun isSameDay(): Boolean = sameDay
}
