/*
 * Moshi-parsed score for one date range; score defaults to zero when absent, and both dates use
 * the DateString qualifier.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.taltelin.mobile.typeadapters.DateString
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MonthlyScoreHistoryResponse(
    val score: Int = 0,
    @DateString
    val startDate: ZonedDateTime,
    @DateString
    val endDate: ZonedDateTime
)
