/*
 * Builds the settings screen state for one shopping list. It syncs the list when it is not active,
 * fetches the list's items and counts all lists. It then publishes a DataLoaded state into the
 * view model's settings data.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsData
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsViewState

internal class LoadSettingsData(
    private val shoppingList: ShoppingList,
    private val viewModel: ListLibraryComposeViewModel
) {
    suspend operator fun invoke() {
        // Inactive lists are synced first so the item check below is current
        if (!shoppingList.activeList) {
            viewModel.shoppingListSyncInteractor.syncShoppingList(shoppingList)
        }
        val items = viewModel.fetchListItems(shoppingList)
        val hasItems = items.isNotEmpty()

        // True only when more than one list exists, so a single list gives false. This one flag
        // fills two SettingsData slots.
        val isMultilist = viewModel.shoppingListInteractor.getAllShoppingLists().size > 1
        viewModel._settingsData.value = SettingsViewState.DataLoaded(
            SettingsData(
                false,
                shoppingList.activeList,
                shoppingList,
                isMultilist,
                isMultilist,
                hasItems,
                hasItems,
                hasItems
            )
        )
    }
}
