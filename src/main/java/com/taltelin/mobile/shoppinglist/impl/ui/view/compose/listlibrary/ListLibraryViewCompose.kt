/*
 * Shows the list library screen from the view model's state. It collects the refreshing flag and
 * the library state as Compose state, then draws either the full list screen or a progress
 * indicator that fills the available space. Any other state value draws nothing. The action
 * callbacks pass through unchanged to ListViewScreen.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.ProgressIndicator
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

/**
 * This is the view that will be displayed in the list library using compose.
 */
@Composable
fun ListLibraryViewCompose(
    contentPadding: PaddingValues,
    createListFromCartAction: () -> Unit,
    listSettingsAction: (list: ListLibraryView.List) -> Unit,
    shopListAction: (list: ListLibraryView.List) -> Unit,
    viewListDetailsAction: (list: ListLibraryView.List) -> Unit,
    onRefresh: () -> Unit,
    listLibraryComposeViewModel: ListLibraryComposeViewModel
) {
    // Reading the value here subscribes this composable to the flag, so a change recomposes it and
    // updates the pull-to-refresh indicator.
    val isRefreshing = listLibraryComposeViewModel.isRefreshing.collectAsState().value
    // The State object is kept as is, and its value is read inside the when, so each new library
    // state triggers recomposition and a new branch choice.
    val uiState = listLibraryComposeViewModel.libraryViewState.collectAsState()
    when (val state = uiState.value) {
        is ListLibraryViewState.LibraryState -> {
            // Only the views from LibraryState reach the list screen.
            ListViewScreen(
                views = state.views,
                listSettingsAction = listSettingsAction,
                viewListDetailsAction = viewListDetailsAction,
                createListFromCartAction = createListFromCartAction,
                shopListAction = shopListAction,
                isRefreshing = isRefreshing,
                contentPadding = contentPadding,
                onRefresh = onRefresh
            )
        }
        is ListLibraryViewState.Loading -> {
            // While loading, the spinner replaces the list entirely, so pull-to-refresh is not on
            // screen until a LibraryState arrives.
            ProgressIndicator(Modifier.fillMaxSize())
        }
        else -> {}
    }
}
