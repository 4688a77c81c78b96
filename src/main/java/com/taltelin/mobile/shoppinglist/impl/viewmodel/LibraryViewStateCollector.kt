/*
 * Collects library view states from a flow and writes each one straight into the view model's
 * backing state.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryViewStateCollector(
    private val model: ListLibraryComposeViewModel
) : FlowCollector<ListLibraryViewState> {
    override suspend fun emit(value: ListLibraryViewState) {
        model._libraryViewState.value = value
    }
}
