/*
 * Carries one fuel reward's terms, such as gallons, increments, limits, program and coupon IDs,
 * with optional products.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

/**
 * Max, Min and FuelProducts are the only nullable fields, and numeric amounts such as Gallons stay
 * as strings.
 */
data class FuelRewardAuthorize(
    val Description: String,
    val Expiration: String,
    val FuelProducts: FuelProductsAuthorize?,
    val Gallons: String,
    val Increment: String,
    val ItemMovement: Boolean,
    val Max: String?,
    val Min: String?,
    val Name: String,
    val Program: String,
    val PromotionServiceUserData: String,
    val PromotionServicesCouponID: String,
    val ReportCode: String,
    val RewardType: String
)
