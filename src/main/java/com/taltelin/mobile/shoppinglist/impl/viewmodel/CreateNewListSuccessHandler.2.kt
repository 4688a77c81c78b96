/*
 * Runs after a new list is created: it sends the create-list analytics, then reloads the list
 * views. When the creation came from the cart and a store id is available, it first copies the
 * cart items into the list and syncs before reloading.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult

internal class CreateNewListSuccessHandler(
    private val viewModel: ListLibraryViewModel,
    private val fromCart: Boolean,
) {
    suspend operator fun invoke(success: ShoppingListWebServiceResult.Success) {
        // The origin is always reported as NavigatingFrom.FromMenu; fromCart is what tells the
        // cart path apart.
        viewModel.shoppingListAnalytics.sendCreateListScenarioAnalytics(
            NavigatingFrom.FromMenu,
            fromCart,
        )
        if (!fromCart) {
            viewModel.loadListViews(
                showLoading = viewModel.navigatingFrom.value !is NavigatingFrom.FromListDetails
            )
        } else {
            val storeId = viewModel.lafSelectors.storeId()
            // With no store id, the copy and sync are skipped and only the views are reloaded.
            if (storeId != null) {
                viewModel.cartAction.copyCartItemsToList(
                    modalityType = viewModel.activeModalityType,
                    storeId = storeId
                )
                viewModel.syncLists()
                // As in every branch, the loader shows unless the user came from list details.
                viewModel.loadListViews(
                    showLoading = viewModel.navigatingFrom.value !is NavigatingFrom.FromListDetails
                )
            } else {
                viewModel.loadListViews(
                    showLoading = viewModel.navigatingFrom.value !is NavigatingFrom.FromListDetails
                )
            }
        }
    }
}
