/*
 * Lists the rating filters, each with the text shown for it and an inclusive score range.
 */
package com.taltelin.mobile.newoptup.impl.model

import kotlin.ranges.IntRange

enum class RatingFilters(
    val displayText: String,
    val range: IntRange,
) {
    ShowAll("View All", (0..100)),
    Maintain("71-100 Rating", (71..100)),
    Moderate("41-70 Rating", (41..70)),
    /**
     * A rating of 0 falls only in ShowAll.
     */
    Minimize("1-40 Rating", (1..40)),
    ;

    override fun toString(): String = displayText

    val isFilterApplied get() = this != ShowAll
}
