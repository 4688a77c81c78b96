package com.taltelin.mobile.coupon.getcoupons.model

/**
 * Data Model defines coupon savings counts and clipped savings total for one savings type
 */
data class SavingsType(
    val clippedCount: Int?,
    val clippedSavingsTotalValue: Double?,
    val expiringCount: Int?,
    val unclippedCount: Int?,
)
