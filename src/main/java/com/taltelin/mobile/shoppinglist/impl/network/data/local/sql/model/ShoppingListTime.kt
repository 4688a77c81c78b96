package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A time as the shopping list service writes it: the raw value and its time zone, unparsed.
 */
data class ShoppingListTime(
    @Expose @SerializedName("timezone") val timezone: String? = null,
    @Expose @SerializedName("value") val value: String? = null
)
