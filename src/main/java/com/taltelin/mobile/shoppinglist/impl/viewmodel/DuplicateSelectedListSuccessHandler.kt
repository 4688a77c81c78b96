/*
 * Handles a successful duplicate by syncing the lists on the IO dispatcher and reloading the
 * detail page with the interactor's active list. Only after that does it fire the
 * duplicate-created analytics.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun duplicateSelectedListSuccessHandler(
    model: ListLibraryComposeViewModel,
    successResult: ShoppingListWebServiceResult.Success
) {
    withContext(Dispatchers.IO) {
        model.syncLists()
        // This is read only after syncLists returns.
        val selectedList = model.shoppingListInteractor.getActiveList()

        model.updateDetailsState(DetailPageState.ReloadDetails(selectedList))
    }

    model.shoppingListAnalytics.fireDuplicateListCreatedAnalytics()
}
