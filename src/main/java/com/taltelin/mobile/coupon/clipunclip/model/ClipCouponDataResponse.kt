package com.taltelin.mobile.coupon.clipunclip.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * The API response model that gets the list of loyalty number for which the coupon was clipped.
 * @property modifiedCoupons the list of loyalty number for which the coupon was clipped.
 */
@StabilityInferred(parameters = 0)
data class ClipCouponDataResponse(
    @SerializedName("modifiedCoupons")
    val modifiedCoupons: List<ModifiedCoupon>
)
