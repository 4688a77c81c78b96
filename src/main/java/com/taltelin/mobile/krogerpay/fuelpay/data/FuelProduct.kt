/*
 * One fuel item with its max limit, written under the capitalised JSON keys "ItemID" and "Max".
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelProduct (
    @Expose
    @SerializedName(value = "ItemID")
    val itemID: String,

    @Expose
    @SerializedName(value = "Max")
    val max: String
)
