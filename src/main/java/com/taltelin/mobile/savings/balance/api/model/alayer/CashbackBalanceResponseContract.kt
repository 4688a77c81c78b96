/*
 * Top-level Gson response for the balance call, and data may be null.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

import com.google.gson.annotations.SerializedName

data class CashbackBalanceResponseContract(
    @SerializedName("data")
    val data: CashbackBalanceDataContract?
)
