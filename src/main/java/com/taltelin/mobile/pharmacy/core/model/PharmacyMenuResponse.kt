package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonClass

/**
 * Represents a list of pharmacy status summaries.
 *
 * @property statusSummary List of pharmacy status summaries.
 * @property refillCount Number of refills.
 */
@JsonClass(generateAdapter = true)
data class PharmacyMenuResponse(
    val statusSummary: List<StatusSummary>? = listOf(),
    val refillCount: Int = 0
)
