/*
 * Gson model for the full shopping-list response, pairing the list payload under "data" with
 * paging metadata under "meta".
 */
package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListsData

data class AllShoppingListResponse(
    @Expose @SerializedName("data") var shoppingListsData: ShoppingListsData,
    @Expose @SerializedName("meta") var meta: Meta
)
