/*
 * Gson model for the cashback object, where balances is null when absent.
 */
package com.taltelin.mobile.savings.balance.api.model.alayer

import com.google.gson.annotations.SerializedName

data class CashbackBalanceContract(
    @SerializedName("balances")
    val balances: CashbackBalanceValuesContract?
)
