/*
 * Wraps the optional balance object found under the JSON key balance.
 */
package com.taltelin.mobile.savings.balance.api.model.msl

import com.google.gson.annotations.SerializedName

data class SavingsBalanceDataContract(
    @SerializedName("balance") val balance: SavingsBalanceContract?
)
