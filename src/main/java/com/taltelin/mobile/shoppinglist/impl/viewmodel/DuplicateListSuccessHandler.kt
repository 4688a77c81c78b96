/*
 * After a successful duplicate, syncs the lists on the IO dispatcher, reads the now-active list
 * and reloads the details page with it, then fires the duplicate-created analytics.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DuplicateListSuccessHandler(private val viewModel: ListLibraryViewModel) {

    suspend operator fun invoke(success: ShoppingListWebServiceResult.Success) {
        withContext(Dispatchers.IO) {
            viewModel.syncLists()
            // Waits a fixed 500 ms after the sync call before reading the active list.
            delay(500)
            val newActiveList = viewModel.shoppingListInteractor.getActiveList()
            viewModel.updateDetailsState(
                DetailPageState.ReloadDetails(newActiveList)
            )
        }
        // Sent only after the IO block finishes, back on the caller's dispatcher.
        viewModel.shoppingListAnalytics.fireDuplicateListCreatedAnalytics()
    }
}
