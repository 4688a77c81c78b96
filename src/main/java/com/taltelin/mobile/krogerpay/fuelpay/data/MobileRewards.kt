/*
 * Maps mobile rewards JSON with capitalized keys; the discount amount and type stay as raw
 * strings, and fuel rewards may be null.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileRewards(
    @SerializedName("DiscountAmount")
    @Expose
    val discountAmount: String?,

    @SerializedName("DiscountType")
    @Expose
    val discountType: String?,

    @SerializedName("FuelRewards")
    @Expose
    val fuelRewardsAuthorize: FuelRewardsAuthorize?,

    @SerializedName("LoyaltyID")
    @Expose
    val loyaltyID: String
)
