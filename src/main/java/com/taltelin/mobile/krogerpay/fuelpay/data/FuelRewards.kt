/*
 * Groups FuelRewardInfo entries with a guid, promotion-service id and prompt text.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelRewards(
    val fuelRewardInfoList: List<FuelRewardInfo>,
    val guid: String,
    val promotionServiceId: PromotionServiceId,
    val singleRewardPrompt: String
)
