/*
 * Extension functions that hold the suspend bodies behind the ViewModel's item actions;
 * deleteItemFromList and toggleCheckedState, for example, each launch one of them. Each writes its
 * change through the repository chosen by the migration toggle, or through the cache or
 * interactor. Each then reloads or reposts the items and queues the changed items while a sync is
 * in progress. They are internal and use internal members of the ViewModel.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.util.Event

/**
 * Null is ignored. The item is deleted from the active list, the rows reload, a delete snackbar
 * carrying the item is posted, and the item is queued as DELETE.
 */
internal suspend fun ShoppingListViewModel.runDeleteItemFromList(shoppingListItem: ShoppingListItem?) {
    when (shoppingListItem) {
        null -> Unit
        else -> {
            if (!isRoomMigrationToggleEnabled()) {
                shoppingListRepository.deleteItem(shoppingListItem, shoppingListRepository.activeList)
            } else {
                shoppingListRepo.deleteShoppingListItem(shoppingListItem, shoppingListRepo.getActiveShoppingList())
            }

            loadListViews()

            mutableEventAction.postValue(
                Event(ShoppingListAction.ShowDeleteSnackBar(shoppingListItem))
            )

            addToInFlightQueue(ShoppingListItemSyncAction.DELETE, listOf(shoppingListItem))
        }
    }
}

internal suspend fun ShoppingListViewModel.runItemAction(
    action: ItemAction?,
    item: ShoppingListItem?,
    position: Int
) {
    when (action) {
        null -> Unit
        else -> {
            when (item) {
                null -> Unit
                else -> {
                    // At quantity 1, a decrement deletes the item through deleteItemFromList,
                    // which is launched and not awaited, so the quantity never reaches 0.
                    if (
                        item.quantity == 1 &&
                        action == ItemAction.LIST_DECREMENT
                    ) {
                        // if quantity == 1 and user is lowering quantity, delete it.
                        deleteItemFromList(item)
                    } else {
                        // For example, quantity 3 gives 2 on LIST_DECREMENT and 4 on any other
                        // action.
                        val updatedItemQuantity = when (action) {
                            ItemAction.LIST_DECREMENT -> item.quantity - 1
                            else -> item.quantity + 1
                        }

                        shoppingListItemsCacheInteractor
                            .updateItemToListQuantityAndCheckedStatus(
                                item,
                                updatedItemQuantity
                            )

                        // Copies item.quantity, as it stands after the cache update, into the
                        // snapshot entry with the same rowId. The list is then reposted so totals
                        // and menus update without a refetch.
                        shoppingListItems
                            .firstOrNull { it.rowId == item.rowId }?.quantity = item.quantity

                        mutableShoppingListItems.value = shoppingListItems

                        // Queued with the item's own sync action rather than a fixed UPDATE.
                        addToInFlightQueue(item.syncAction, listOf(item))

                        if (action == ItemAction.LIST_INCREMENT) {
                            shoppingListAnalytics.sendItemActionScenarioAnalytics(
                                item,
                                updatedItemQuantity,
                                mutableShoppingListNames.value?.size ?: 0,
                                activeModalityType,
                                position
                            )
                        }
                    }
                }
            }
        }
    }
}

internal suspend fun ShoppingListViewModel.runToggleCheckedState(shoppingListItem: ShoppingListItem?) {
    when (shoppingListItem) {
        null -> Unit
        else -> {
            if (!isRoomMigrationToggleEnabled()) {
                shoppingListItem.toggleCheckedStatus()
                shoppingListRepository.updateItem(shoppingListItem)
            } else {
                shoppingListItem.toggleCheckedStatus()
                shoppingListRepo.updateShoppingListItem(shoppingListItem)
            }
            loadListViews()

            addToInFlightQueue(
                ShoppingListItemSyncAction.UPDATE,
                listOf(shoppingListItem)
            )
        }
    }
}

/**
 * Items whose sync action is ADD are created again; all others are updated with a true flag.
 * Afterwards the last-list flag (Room path only), the queue and the rows refresh.
 */
internal suspend fun ShoppingListViewModel.runUndoDelete(item: ShoppingListItem) {
    if (item.syncAction == ShoppingListItemSyncAction.ADD) {
        shoppingListInteractor.createShoppingListItem(item)
    } else {
        shoppingListInteractor.updateShoppingListItem(item, true)
    }

    if (isRoomMigrationToggleEnabled()) {
        updateLastListValue()
    }

    addToInFlightQueue(item.syncAction, listOf(item))

    // refresh list views
    loadListViews()
}

/**
 * Analytics use a 1-based position. The item is toggled whatever checked says, and only the Room
 * path reloads the rows here.
 */
internal suspend fun ShoppingListViewModel.runUpdateItemCheckedStatus(
    checked: Boolean,
    itemPosition: Int,
    shoppingListItem: ShoppingListItem
) {
    if (checked) {
        shoppingListAnalytics.sendCheckedActionScenarioAnalytics(
            itemPosition + 1,
            shoppingListItem,
            navigatingFrom,
            activeModalityType
        )
    }
    shoppingListItem.toggleCheckedStatus()
    if (!isRoomMigrationToggleEnabled()) {
        shoppingListRepository.updateItem(shoppingListItem)
    } else {
        shoppingListRepo.updateShoppingListItem(shoppingListItem)
        loadListViews()
    }
    addToInFlightQueue(
        ShoppingListItemSyncAction.UPDATE,
        listOf(shoppingListItem)
    )
}
