package com.taltelin.mobile.coupon.clipunclip.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * This model holds coupon IDs that were modified during a coupon clip operation.
 *
 * @property loyaltyCardNumber The loyalty card number associated with the modified coupon.
 * @property taltelinCouponNumber The unique identifier of the coupon that was clipped.
 */
@StabilityInferred(parameters = 0)
data class ModifiedCoupon(
    @SerializedName("loyaltyCardNumber")
    val loyaltyCardNumber: String,
    @SerializedName("taltelinCouponNumber")
    val taltelinCouponNumber: String
)
