/*
 * Builds the list library screen state and emits it to a flow collector: it optionally emits a
 * loading state, then gathers the active list's running total, all shopping lists and the cart
 * count, and emits the library state. It then resets the sync status to idle and optionally sends
 * view-list analytics for the active list.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ListLibraryViewModel.loadViewsCollect(
    collector: FlowCollector<ListLibraryViewState>,
    shouldShowLoader: Boolean,
    shouldSendViewListAnalytics: Boolean,
) {
    if (shouldShowLoader) {
        collector.emit(ListLibraryViewState.Loading)
    }
    val runningTotal = shoppingListInteractor.computeRunningTotal(
        fetchActiveListItems(),
        activeModalityType
    )
    val allShoppingLists: List<ShoppingList> = shoppingListInteractor.getAllShoppingLists()
    val cartItemCount: Int = cartAction.getCartItemsCount()
    collector.emit(
        ListLibraryViewState.LibraryState(
            getListLibraryViews(
                allShoppingLists,
                cartItemCount,
                runningTotal
            )
        )
    )
    // This runs only after the library state is emitted, so if any fetch above throws, the sync
    // status keeps its previous value.
    _syncActionStatus.value = ListSync.IDLE

    if (!shouldSendViewListAnalytics) {
        return
    }

    sendViewListAnalytics(
        navigatingFrom.value,
        shoppingListInteractor.getActiveList()
    )
}
