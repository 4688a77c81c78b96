/*
 * Sorts a day's quote options into display groups for the schedule-order screen. groupQuoteOptions
 * puts each option in one bucket, by next-available status or by window begin hour. It then builds
 * a TimeGroup for each non-empty bucket, carrying the bucket's slots, its cheapest formatted cost
 * and a fee flag.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import com.taltelin.mobile.extensions.twoDigitDollarFormat

internal class QuoteOptionUIFormatter {
    fun groupQuoteOptions(dateWrapper: DateWrapper): List<TimeGroup> {
        val nextAvailable = mutableListOf<EnrichedQuoteOption>()
        val morning = mutableListOf<EnrichedQuoteOption>()
        val afternoon = mutableListOf<EnrichedQuoteOption>()
        val evening = mutableListOf<EnrichedQuoteOption>()

        // The first matching branch wins: any option with hoursRemainingForDelivery set is
        // next-available whatever its hour; otherwise beginHour 11 is morning, 12 and 16
        // afternoon, 17 evening, and an hour outside 0..23 drops the option.
        dateWrapper.times.forEach { quoteOption ->
            val window = quoteOption.window.quoteOptionWindow
            when {
                window.hoursRemainingForDelivery != null -> {
                    nextAvailable.add(quoteOption)
                }
                window.beginHour in 0..11 -> {
                    morning.add(quoteOption)
                }
                window.beginHour in 12..16 -> {
                    afternoon.add(quoteOption)
                }
                window.beginHour in 17..23 -> {
                    evening.add(quoteOption)
                }
            }
        }

        val groups = mutableListOf<TimeGroup>()

        // Next-available options are shown only for a same-day date; on other days they are
        // dropped, not moved into an hour bucket.
        if (nextAvailable.isNotEmpty() && dateWrapper.isSameDay()) {
            val group = TimeGroup(TimeGroupType.NEXT_AVAILABLE).apply {
                // cheapestCost is the lowest finalCostValue in the bucket, while the fee flag is
                // read from its first option only.
                cheapestCost = nextAvailable.minOf { it.finalCostValue }.twoDigitDollarFormat()
                timeSlots = nextAvailable
                shouldShowFee = nextAvailable[0].shouldShowFee
            }
            groups.add(group.type.position, group)
        }
        // Buckets are appended in morning, afternoon, evening order.
        if (morning.isNotEmpty()) {
            groups.add(
                TimeGroup(TimeGroupType.MORNING).apply {
                    cheapestCost = morning.minOf { it.finalCostValue }.twoDigitDollarFormat()
                    timeSlots = morning
                    shouldShowFee = morning[0].shouldShowFee
                }
            )
        }
        if (afternoon.isNotEmpty()) {
            groups.add(
                TimeGroup(TimeGroupType.AFTERNOON).apply {
                    cheapestCost = afternoon.minOf { it.finalCostValue }.twoDigitDollarFormat()
                    timeSlots = afternoon
                    shouldShowFee = afternoon[0].shouldShowFee
                }
            )
        }
        if (evening.isNotEmpty()) {
            groups.add(
                TimeGroup(TimeGroupType.EVENING).apply {
                    cheapestCost = evening.minOf { it.finalCostValue }.twoDigitDollarFormat()
                    timeSlots = evening
                    shouldShowFee = evening[0].shouldShowFee
                }
            )
        }

        // Every returned group starts expanded.
        groups.forEach {
            it.expanded = true
        }
        return groups.toList()
    }
}
