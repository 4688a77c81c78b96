package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "data" of the all-lists response: every list of the customer.
 */
data class ShoppingListsData(
    @Expose @SerializedName("shoppingLists") var shoppingLists: MutableList<ShoppingList> = mutableListOf()
)
