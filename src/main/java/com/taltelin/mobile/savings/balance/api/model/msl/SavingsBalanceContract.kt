/*
 * Gson fills these four balance strings from JSON keys of the same names, and a missing key leaves
 * its field null.
 */
package com.taltelin.mobile.savings.balance.api.model.msl

import com.google.gson.annotations.SerializedName

data class SavingsBalanceContract(
    @SerializedName("total") val total: String?,
    @SerializedName("unrestricted") val unrestricted: String?,
    @SerializedName("retailerOnly") val retailerOnly: String?,
    @SerializedName("nonRetailerOnly") val nonRetailerOnly: String?
)
