package com.taltelin.mobile.coupon.clipunclip.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Request model that is required to clip or unclip
 * @param couponId the id for the coupon clip or unclip
 * @param action the actions it represents
 */
@StabilityInferred(parameters = 0)
data class ClipCouponRequest(
    val action: String,
    val couponId: String
)
