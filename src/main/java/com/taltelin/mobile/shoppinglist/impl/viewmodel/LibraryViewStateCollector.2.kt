/*
 * Writes each emitted library view state straight into the view model's _libraryViewState, so the
 * latest emission replaces the previous value.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryViewStateCollector(
    private val viewModel: ListLibraryViewModel,
) : FlowCollector<ListLibraryViewState> {
    override suspend fun emit(value: ListLibraryViewState) {
        viewModel._libraryViewState.value = value
    }
}
