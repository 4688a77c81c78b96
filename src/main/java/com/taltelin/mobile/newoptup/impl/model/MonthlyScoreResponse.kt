/*
 * Holds one monthly score payload: an identifier, an overall score and percentages, counts,
 * history entries and orders.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonClass

/**
 * Every field except loyaltyId has a default, so JSON may omit it.
 */
@JsonClass(generateAdapter = true)
data class MonthlyScoreResponse(
    val loyaltyId: String,
    val overallScore: Int = 0,
    val overallMaintainPercent: Int = 0,
    val overallModeratePercent: Int = 0,
    val overallMinimizePercent: Int = 0,
    val receiptCount: Int = 0,
    val productCount: Int = 0,
    val history: List<MonthlyScoreHistoryResponse> = emptyList(),
    val orders: List<OptUpOrderDetailResponse> = emptyList(),
)
