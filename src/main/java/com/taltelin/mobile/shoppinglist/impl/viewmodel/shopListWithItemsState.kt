/*
 * Saves each given item, moves the addable ones to the cart, queues the moved items for a sync
 * update, and shows a dialog with the added and not-added counts.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction

internal suspend fun ListDetailsViewModel.shopListWithItemsState(items: List<ShoppingListItem>) {
    items.forEach { shoppingListInteractor.updateShoppingListItem(it) }
    val itemsAddedAndOOS = cartAction.moveAddableItemsToCart(items)
    val itemsAdded = itemsAddedAndOOS.first
    val itemsAddedCount = itemsAddedAndOOS.second
    addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, itemsAdded)
    // If nothing was added, no dialog is shown and views are not reloaded.
    if (itemsAdded.isNotEmpty()) {
        // For example, 5 items with an added count of 3 gives Pair(3, 2).
        val itemsNoAddedCount = items.size - itemsAddedCount
        stateController.updateAction(
            ListAction.ShowAddAllToCartResultDialog(
                itemsCount = Pair(
                    itemsAddedCount,
                    itemsNoAddedCount
                )
            )
        )
        loadViewsWithoutSync()
    }
}
