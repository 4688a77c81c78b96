/*
 * Gson model for the data object, wrapping the nullable cashback entry.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

import com.google.gson.annotations.SerializedName

data class CashbackBalanceDataContract(
    @SerializedName("cashback")
    val cashback: CashbackBalanceContract?
)
