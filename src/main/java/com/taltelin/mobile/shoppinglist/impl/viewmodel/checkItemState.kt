package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction

/**
 * If there is a current list, the cache is checked for the corresponding
 * ShoppingListItem matching the selected item's reference id
 *
 * Otherwise we will default to the originally selected shopping list item
 *
 * Will update the item's checked status while updating analytics and sync actions
 *
 * @param shoppingListItem The item to check
 * @param position The item's position in the list
 */
internal suspend fun ListDetailsViewModel.checkItemState(shoppingListItem: ShoppingListItem?, position: Int) {
    // A null item is ignored and no views are reloaded.
    if (shoppingListItem == null) return

    var selectedItem: ShoppingListItem = shoppingListItem
    // With a current list, the cached item sharing the reference id is preferred so the update
    // targets that copy; otherwise the passed item is used.
    currentList?.let {
        shoppingListItemsCacheInteractor.getItemByRefId(
            shoppingListItem = shoppingListItem,
            shoppingList = it,
            divNumber = lafSelectors.divNumber(),
            storeNumber = lafSelectors.storeNumber()
        )?.let { linkedItem ->
            selectedItem = linkedItem
        }
    }

    // Read before the status update so the analytics below reflect the state the tap started from.
    val wasUnchecked = !selectedItem.isChecked

    shoppingListInteractor.updateItemCheckedStatus(selectedItem)
    addToInFlightQueue(ShoppingListItemSyncAction.UPDATE, listOf(selectedItem))

    if (wasUnchecked) {
        expandedStateMap[selectedItem.itemReferenceId] = false
        // The list is not reloaded until loadViewsWithoutSync below, so the item just checked
        // still counts as unchecked here; a count of 1 means it was the last.
        if (shoppingListItems.count { !it.isChecked } == 1) {
            shoppingListAnalytics.sendLastItemCheckedAnalytics()
        }
        // Analytics positions are 1-based, e.g. position 0 is sent as 1.
        shoppingListAnalytics.sendCheckedActionScenarioAnalytics(
            position + 1,
            selectedItem,
            NavigatingFrom.FromMenu,
            activeModalityType
        )
    }

    loadViewsWithoutSync()
}
