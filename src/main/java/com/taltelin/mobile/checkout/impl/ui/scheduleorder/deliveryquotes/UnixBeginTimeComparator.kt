/*
 * Orders enriched quote options by the Unix begin time of their window, ascending, so the earliest
 * window comes first.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption

/**
 * Compares the Unix begin time from one [EnrichedQuoteOption] to another one.
 */
internal class UnixBeginTimeComparator : Comparator<EnrichedQuoteOption> {
    override fun compare(
        enrichedQuoteOptionOne: EnrichedQuoteOption,
        enrichedQuoteOptionTwo: EnrichedQuoteOption
    ): Int {
        val quoteOne = enrichedQuoteOptionOne.window.quoteOptionWindow.unixBeginTime
        val quoteTwo = enrichedQuoteOptionTwo.window.quoteOptionWindow.unixBeginTime
        // Equal begin times return 0, so a stable sort keeps those options in their input order.
        return compareValues(quoteOne, quoteTwo)
    }
}
