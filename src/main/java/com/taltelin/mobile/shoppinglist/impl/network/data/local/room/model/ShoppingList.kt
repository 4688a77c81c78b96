package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime
import java.util.Date

/**
 * A shopping list as the device stores it and as the shopping list service sends it. [rowId] is
 * the local row; [shoppingListId] the server's id (null until the list reached the server).
 */
data class ShoppingList(
    @Expose @SerializedName("id") var shoppingListId: String? = null,
    @Expose @SerializedName("name") var name: String = "",
    var lastSync: Date = Date(0),
    var nextSync: Date = Date(0),
    @Expose @SerializedName("defaultList") var defaultList: Boolean = false,
    @Expose @SerializedName("itemCount") var itemCount: Int = 0,
    @Expose @SerializedName("bannerName") var bannerName: String? = null,
    @Expose @SerializedName("created") var created: ShoppingListTime? = null,
    @Expose @SerializedName("modified") var modified: ShoppingListTime? = null,
    @Expose @SerializedName("versionKey") var versionKey: String? = null,
    @Expose @SerializedName("modifiedBy") var modifiedBy: String? = null,
    var rowId: Long = 0,
    var syncInProgress: Boolean = false,
    @Expose @SerializedName("activeList") var activeList: Boolean = false,
    @Expose @SerializedName("items") var shoppingListAllItems: List<ShoppingListAllItems>? = null
)
