/*
 * Gson model for the "data" object of a single shopping-list response, holding one ShoppingList
 * under the "shoppingLists" key.
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

data class ShoppingListCreateData(
    @Expose @SerializedName("shoppingLists") var shoppingLists: ShoppingList
)
