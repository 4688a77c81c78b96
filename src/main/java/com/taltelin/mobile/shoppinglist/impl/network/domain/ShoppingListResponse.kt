package com.taltelin.mobile.shoppinglist.impl.network.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ShoppingListResponse contains the object of the ShoppingListCreateData.
 * It contains all the required parameters for the gson converter to parse.
 *
 * @property shoppingListCreateData The data of this response.
 */
data class ShoppingListResponse(
    @Expose @SerializedName("data") var shoppingListCreateData: ShoppingListCreateData
)
