package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import kotlinx.coroutines.FlowPreview

/**
 * Restores a deleted item: recreates it when its pending sync action is an add, otherwise
 * updates it with the delete forced. Then re-queues it and reloads the views without a sync.
 */
@FlowPreview
internal suspend fun ListDetailsViewModel.undoDeleteSync(item: ShoppingListItem) {
    // Only an ADD action recreates the item; every other sync action falls through to an update
    // with the delete forced.
    if (item.syncAction == ShoppingListItemSyncAction.ADD) {
        shoppingListInteractor.createShoppingListItem(item)
    } else {
        shoppingListInteractor.updateShoppingListItem(item, forceDelete = true)
    }
    // Add the item back into the in-flight queue.
    addToInFlightQueue(item.syncAction, listOf(item))
    // Reload last, once the item is stored and re-queued, so the views reflect the restored state.
    loadViewsWithoutSync()
}
