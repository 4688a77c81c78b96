/*
 * Pump request body that carries the rewards, the payment and a pump ID under capitalized JSON
 * keys.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelAuthorizeALayerRequest(
        @SerializedName("MobileRewards") @Expose val mobileRewards: MobileRewards,
        @SerializedName("Payment") @Expose val payment: Payment,
        @SerializedName("PumpID") @Expose val pumpID: String,
        val divisionId: String,
        val storeId: String

)
