/*
 * Redemption request body; each field has @Expose, so Gson writes it even when it excludes
 * unexposed fields, and paypalId may be null.
 */
package com.taltelin.mobile.savings.cashout.api.alayer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashbackRedemptionRequest(
    @Expose
    @SerializedName("amount")
    val amount: Float,
    @Expose
    @SerializedName("accountType")
    val accountType: String,
    @Expose
    @SerializedName("paypalId")
    val paypalId: String?
)
