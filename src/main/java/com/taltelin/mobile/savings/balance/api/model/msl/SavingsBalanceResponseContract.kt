/*
 * Top of the balance response: data, then balance, then the four amounts.
 */
package com.taltelin.mobile.savings.balance.api.model.msl

import com.google.gson.annotations.SerializedName

data class SavingsBalanceResponseContract(
    @SerializedName("data") val data: SavingsBalanceDataContract?
)
