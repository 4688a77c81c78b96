/*
 * Holds the monthly scores list read from the JSON key optupScores, which defaults to empty.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptUpScoresResponse(
    @Json(name = "optupScores") val optUpScores: List<MonthlyScoreResponse> = emptyList()
)
