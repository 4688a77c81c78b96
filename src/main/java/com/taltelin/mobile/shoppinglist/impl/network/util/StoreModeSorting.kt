package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort

/**
 * Sorting suspends, so callers must invoke it from a coroutine or another suspending function.
 */
interface StoreModeSorting {

    /**
     * Sorts the items in the shopping list by the store layout
     */
    suspend fun sortByStoreLayout(
        shoppingListItems: List<ShoppingListItem>,
        sortOption: ShoppingListSort
    ): List<ShoppingListItem>
}
