/*
 * Turns sync status into UI updates: a finished sync reloads the list views, an ongoing sync shows
 * the loading state, and any other status is ignored.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import kotlinx.coroutines.flow.FlowCollector

internal class ListSyncCollector(
    private val viewModel: ListLibraryViewModel,
) : FlowCollector<ListSync> {
    override suspend fun emit(value: ListSync) {
        when (value) {
            // The loader is shown unless the user came from list details.
            ListSync.SYNCED -> viewModel.loadListViews(
                shouldShowLoader = viewModel.navigatingFrom.value !is NavigatingFrom.FromListDetails
            )
            ListSync.SYNCING -> viewModel.showLoadingState()
            else -> Unit
        }
    }
}
