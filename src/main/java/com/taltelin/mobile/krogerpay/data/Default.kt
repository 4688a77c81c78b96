/*
 * Gson fills clickList from the JSON key CLICKLIST, via SerializedName.
 */
package com.taltelin.mobile.krogerpay.data

import com.google.gson.annotations.SerializedName

data class Default(
    @SerializedName(value = "CLICKLIST")
    val clickList: String
)
