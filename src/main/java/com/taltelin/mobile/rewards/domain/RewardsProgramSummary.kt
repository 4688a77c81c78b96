package com.taltelin.mobile.rewards.domain

/**
 * One of the shopper's rewards programs for an earning period: its category ("Fuel", ...), the
 * day the period starts (yyyy-MM-dd) and the points earned in it.
 */
data class RewardsProgramSummary(
    val categoryDescription: String,
    val startEarnDate: String,
    val pointsBalance: Int
)
