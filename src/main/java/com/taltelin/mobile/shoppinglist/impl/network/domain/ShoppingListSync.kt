package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

/**
 * ShoppingListSync represents the shopping list data from the sync shopping list response.
 *
 * @property id The shopping list ID.
 * @property name The name of the shopping list.
 * @property syncTime The sync time of the shopping list.
 * @property itemCount The number of items in the shopping list.
 * @property isDefaultList If this shopping list is the default shopping list.
 * @property results The results of a shopping list sync.
 * @property items The items that are in the shopping list.
 */
class ShoppingListSync(
    @Expose @SerializedName("DefaultList") val isDefaultList: Boolean,
    @Expose @SerializedName("Id") val id: String?,
    @Expose @SerializedName("ItemCount") val itemCount: Int,
    @Expose @SerializedName("ListItems") var items: List<ShoppingListItem>,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("Results") var results: List<ShoppingListSyncResult>,
    @Expose @SerializedName("SyncTime") val syncTime: String
)
