/*
 * Gson model of cashback amounts as nullable Doubles for PayPal, shopper card and total, each null
 * when missing.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

import com.google.gson.annotations.SerializedName

data class CashbackBalanceValuesContract(
    @SerializedName("paypal")
    val paypal: Double?,
    @SerializedName("shopperCard")
    val shopperCard: Double?,
    @SerializedName("total")
    val total: Double?
)
