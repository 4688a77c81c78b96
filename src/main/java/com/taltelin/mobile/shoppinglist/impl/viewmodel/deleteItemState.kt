/*
 * Deletes a shopping list item, shows a delete snackbar for it, drops its expanded state, then
 * reloads views without syncing.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem

internal suspend fun ListDetailsViewModel.deleteItemState(shoppingListItem: ShoppingListItem?) {
    // A null item does nothing.
    shoppingListItem?.let { item ->
        shoppingListInteractor.deleteItem(item)
        _listDetailViews.value = ListDetailsViewModel.ListDetailsState.DeleteSnackBar(item)
        clearExpandedMap(listOf(item.itemReferenceId))
        loadViewsWithoutSync()
    }
}
