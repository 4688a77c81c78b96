/*
 * Holds one fuel reward program's terms: value bounds, gallons, increments, expiration,
 * identifiers and optional fuel products, with no logic.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

/**
 * Only the kpf bounds and fuelProducts are nullable, so callers must handle their absence.
 */
data class FuelRewardInfo(
    val description: Description,
    val gallons: Int,
    val itemMovement: Boolean,
    val kpfMaxRewardValue: Double?,
    val kpfMinRewardValue: Double?,
    val maxRewardValue: Double,
    val minRewardValue: Double,
    val pointsIncrement: Int,
    val programExpiration: String,
    val programName: String,
    val programNumber: Int,
    val promotionServiceCouponId: PromotionServiceCouponId,
    val promotionServiceUserData: PromotionServiceUserData,
    val reportCode: String,
    val rewardIncrement: Int,
    val rewardType: String,
    val valueApplied: Int,
    val fuelProducts: List<FuelProductLoyalty>?
)
