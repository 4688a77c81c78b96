/*
 * Gson-mapped reward authorization payload; every field is nullable, so callers must null-check
 * each one before use.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelRewardsAuthorize(
    @SerializedName("FuelReward")
    @Expose
    val FuelReward: FuelRewardAuthorize?,
    val GUID: String?,
    val PromotionServiceID: String?,
    val SingleRewardPrompt: String?
)
