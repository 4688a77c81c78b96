package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One item of a list as the shopping list service reads and writes it.
 */
data class ShoppingListAllItems(
    @Expose @SerializedName("categoryId") val categoryId: String = "0",
    @Expose @SerializedName("checked") val checked: Boolean = false,
    @Expose @SerializedName("comments") val comments: String = "",
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("quantity") val quantity: Int = 1,
    @Expose @SerializedName("type") val type: String = "UPC",
    @Expose @SerializedName("upc") val upc: String? = null,
    @Expose @SerializedName("source") val source: String = "MOBILE",
    @Expose @SerializedName("weeklyAdInfo") val weeklyAdInfo: ShoppingListWeeklyAdInfo? = null
)
