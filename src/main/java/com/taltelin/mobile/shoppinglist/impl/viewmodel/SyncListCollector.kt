/*
 * Maps sync status from a flow onto the view model: it shows a loading state while syncing and
 * reloads the lists once synced.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListSync
import kotlinx.coroutines.flow.FlowCollector

internal class SyncListCollector(
    private val model: ListLibraryComposeViewModel
) : FlowCollector<ListSync> {
    override suspend fun emit(value: ListSync) {
        when (value) {
            ListSync.SYNCING -> model.showLoadingState()
            // The loader is shown unless navigation came from list details; any other sync value
            // is ignored.
            ListSync.SYNCED -> model.loadListViews(
                shouldShowLoader = model.navigatingFrom.value !is NavigatingFrom.FromListDetails
            )
            else -> Unit
        }
    }
}
