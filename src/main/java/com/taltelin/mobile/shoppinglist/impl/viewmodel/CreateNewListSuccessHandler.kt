/*
 * Handles a successful list creation by logging the create-list analytics and reloading the
 * library views. When the creation started from the cart and a store id is known, it first copies
 * the cart items and syncs the lists.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

internal suspend fun createNewListSuccessHandler(
    model: ListLibraryComposeViewModel,
    fromCart: Boolean,
    successResult: ShoppingListWebServiceResult.Success
) {
    model.shoppingListAnalytics.sendCreateListScenarioAnalytics(
        NavigatingFrom.FromMenu,
        fromCart
    )

    if (!fromCart) {
        // Every reload in this file shows the loader unless the user arrived from list details.
        model.loadListViews(
            shouldShowLoader = model.navigatingFrom.value !is NavigatingFrom.FromListDetails
        )
        return
    }

    // With no store id, the cart copy is skipped and the views are only reloaded.
    val storeId = model.lafSelectors.storeId() ?: run {
        model.loadListViews(
            shouldShowLoader = model.navigatingFrom.value !is NavigatingFrom.FromListDetails
        )
        return
    }

    model.cartAction.copyCartItemsToList(model.activeModalityType, storeId)
    model.syncLists()
    model.loadListViews(
        shouldShowLoader = model.navigatingFrom.value !is NavigatingFrom.FromListDetails
    )
}
