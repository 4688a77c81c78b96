package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime

/**
 * A row of the shopping list table; [lastSync] in epoch milliseconds.
 */
data class ShoppingListEntity(
    val rowId: Long = 0,
    val shoppingListId: String? = null,
    val name: String = "",
    val lastSync: Long = 0,
    val activeList: Boolean = false,
    val defaultList: Boolean = false,
    val itemCount: Int = 0,
    val bannerName: String? = null,
    val created: ShoppingListTime? = null,
    val modified: ShoppingListTime? = null,
    val versionKey: String? = null,
    val modifiedBy: String? = null,
    val syncInProgress: Boolean = false
)
