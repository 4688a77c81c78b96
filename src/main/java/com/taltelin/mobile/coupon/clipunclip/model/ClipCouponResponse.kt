package com.taltelin.mobile.coupon.clipunclip.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * the response model that contains the required information.
 * @property data the data holding the coupons that were modified.
 */
@StabilityInferred(parameters = 0)
data class ClipCouponResponse(
    @SerializedName("data")
    val data: ClipCouponDataResponse?
)
