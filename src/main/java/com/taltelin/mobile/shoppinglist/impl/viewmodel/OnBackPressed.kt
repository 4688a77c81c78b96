package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.PageStateScreens

internal class OnBackPressed(
    private val id: String,
    private val viewModel: ListLibraryComposeViewModel
) {
    suspend operator fun invoke() {
        // Detail screens go back to the library; any other screen closes it
        if (id == PageStateScreens.ListDetailsViewScreen.id ||
            id == PageStateScreens.SortedListViewScreen.id) {
            viewModel.moveToListLibrary()
        } else {
            // Any id that isn't a detail screen, including an unknown id, sets the close flag.
            viewModel._closeListLibraryViewState.value = true
        }
    }
}
