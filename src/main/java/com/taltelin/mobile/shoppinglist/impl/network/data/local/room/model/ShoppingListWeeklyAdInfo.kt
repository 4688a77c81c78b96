package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime

/**
 * The weekly-ad details that the shopping list service keeps with a weekly-ad item.
 */
data class ShoppingListWeeklyAdInfo(
    @Expose @SerializedName("displayName") val displayName: String = "",
    @Expose @SerializedName("imageFileUri") val imageFileUri: String = "",
    @Expose @SerializedName("priceString") val priceString: String? = null,
    @Expose @SerializedName("circular") val circular: String = "0",
    @Expose @SerializedName("endDate") val endDate: ShoppingListTime = ShoppingListTime()
)
