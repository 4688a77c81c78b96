/*
 * Orders items for in-store mode by aisle: INSTORE_STORE_LAYOUT_DESC maps to AISLE_DESC, and every
 * other sort option to AISLE_ASC, through reorderIfNot.
 */
package com.taltelin.mobile.shoppinglist.impl.network.util

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.utility.reorderIfNot
import javax.inject.Inject

/** The store layout is walked aisle by aisle: the descending layout walks the aisles backwards. */
class StoreModeSortingImpl @Inject constructor() : StoreModeSorting {
    /**
     * The result is whatever reorderIfNot returns for the chosen aisle order.
     */
    override suspend fun sortByStoreLayout(
        shoppingListItems: List<ShoppingListItem>,
        sortOption: ShoppingListSort
    ): List<ShoppingListItem> = shoppingListItems.reorderIfNot(
        if (sortOption == ShoppingListSort.INSTORE_STORE_LAYOUT_DESC) ShoppingListSort.AISLE_DESC else ShoppingListSort.AISLE_ASC
    )
}
