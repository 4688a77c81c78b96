package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of a list sync: the list's state and every changed item (quantity 0 removes one).
 */
data class ShoppingListItemModification(
    @Expose @SerializedName("activeList") val activeList: Boolean,
    @Expose @SerializedName("items") val items: List<ShoppingListAllItems>,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("versionKey") val versionKey: String
)
