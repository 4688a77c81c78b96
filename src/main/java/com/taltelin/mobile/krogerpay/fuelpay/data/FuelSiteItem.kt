/*
 * Maps one fuel site item from JSON and converts it into the product info used elsewhere in fuel
 * pay.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelSiteItem(
    @SerializedName("ItemID")
    @Expose
    val itemId: String,

    @SerializedName("ItemPrice")
    @Expose
    val ItemPrice: Double,

    @SerializedName("ItemDesc")
    @Expose
    val ItemDesc: String,

    @SerializedName("ItemType")
    @Expose
    val ItemType: String,

    @SerializedName("DiscountType")
    @Expose
    val DiscountType: String,

    @SerializedName("UnitDiscount")
    @Expose
    val UnitDiscount: Double?

) : Parcelable

/**
 * Copies the description and ID across and turns the price into text with Double.toString, so 3.0
 * becomes "3.0" and 3.499 stays "3.499", with no rounding.
 */
fun FuelSiteItem.toProductInfo(): FuelProductInfo {
    return FuelProductInfo(
        description = ItemDesc,
        itemId = itemId,
        regularUnitPrice = ItemPrice.toString()
    )
}
