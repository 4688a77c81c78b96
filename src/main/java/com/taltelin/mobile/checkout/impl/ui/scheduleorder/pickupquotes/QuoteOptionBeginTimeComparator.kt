/*
 * Sorts enriched quote options by their window's unix begin time, earliest first; compareValues
 * puts null before any non-null value.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption

import java.util.Comparator

import kotlin.comparisons.compareValues

class QuoteOptionBeginTimeComparator<T> : Comparator<EnrichedQuoteOption> {
    override fun compare(o1: EnrichedQuoteOption, o2: EnrichedQuoteOption): Int {
        return compareValues(
            o1.window.quoteOptionWindow.unixBeginTime,
            o2.window.quoteOptionWindow.unixBeginTime,
        )
    }
}
