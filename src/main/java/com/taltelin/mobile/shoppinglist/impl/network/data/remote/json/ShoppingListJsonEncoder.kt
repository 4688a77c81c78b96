/*
 * Builds the upload payload for a shopping list by turning each local item into one
 * ShoppingListAllItems entry, kept in input order. The type string is chosen by the item's
 * subclass, using the same three strings SyncResponseFormatter reads back. The list-level fields
 * come from the ShoppingList. formatJsonData only delegates to the private builder.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote.json

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListAllItems
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemModification
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem

/**
 * Utility to build a ShoppingListItemModification from shopping list items.
 */
object ShoppingListJsonEncoder {
    fun formatJsonData(
        items: List<ShoppingListItem>,
        shoppingList: ShoppingList
    ): ShoppingListItemModification {

        return createShoppingListItemAddModification(items, shoppingList)
    }

    private fun createShoppingListItemAddModification(
        items: List<ShoppingListItem>,
        shoppingList: ShoppingList
    ): ShoppingListItemModification {

        val allItems = arrayListOf<ShoppingListAllItems>()

        // A null versionKey is sent as an empty string.
        val version = shoppingList.versionKey ?: ""

        for (item in items) {
            // "UPC" is the default for any item that is neither freeform nor weekly ad. A upc is
            // set only for ProductShoppingListItem and stays null for every other item.
            var type = "UPC"
            var upc: String? = null
            when (item) {
                is FreeformShoppingListItem -> {
                    type = "CUSTOMER_DEFINED"
                }
                is WeeklyAdShoppingListItem -> {
                    type = "WEEKLY_AD"
                }
                is ProductShoppingListItem -> {
                    upc = item.upc
                }
            }

            // Items marked DELETE are still sent, but with quantity 0. An item with quantity 3 and
            // the DELETE action goes out as 0. Null special instructions become "", and every
            // entry is tagged "MOBILE".
            val allItem = ShoppingListAllItems(
                item.categoryId.toString(),
                item.isChecked,
                item.specialInstructions ?: "",
                item.listItemId,
                item.name,
                if (item.syncAction == ShoppingListItemSyncAction.DELETE) 0 else item.quantity,
                type,
                upc,
                "MOBILE",
                item.weeklyAdsInfo
            )

            allItems.add(allItem)
        }

        // An empty item list still gives a modification, with an empty item collection.
        return ShoppingListItemModification(
            shoppingList.activeList,
            allItems as List<ShoppingListAllItems>,
            shoppingList.name,
            version
        )
    }
}
