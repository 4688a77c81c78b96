/*
 * Draws the library as a pull-to-refresh, lazily laid out column. Each ListLibraryView entry
 * chooses its row: a list card, a cart action view, or a blank spacer. The refresh indicator
 * follows the isRefreshing value passed in, and a pull gesture calls onRefresh. Per-list callbacks
 * go to each card, and the cart callback goes to the cart action view.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView

@Composable
internal fun ListViewScreen(
    views: List<ListLibraryView>,
    listSettingsAction: (list: ListLibraryView.List) -> Unit,
    viewListDetailsAction: (list: ListLibraryView.List) -> Unit,
    createListFromCartAction: () -> Unit,
    shopListAction: (list: ListLibraryView.List) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    contentPadding: PaddingValues,
) {
    // rememberSwipeRefreshState keeps one state across recompositions and takes its refreshing
    // flag from the argument, so the indicator hides only once the caller passes false.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = { onRefresh() }
    ) {
        // The content padding is applied inside the scrolling list rather than around it, and the
        // list fills the refresh container.
        LazyColumn(
            contentPadding = contentPadding,
            modifier = Modifier.fillMaxSize()
        ) {
            // Rows appear in the same order as views, one row per entry.
            items(
                items = views
            ) { view ->
                when (view) {
                    is ListLibraryView.List -> {
                        // The card gets the three per-list callbacks, and each is invoked with
                        // this list entry.
                        CardListLibrary(
                            item = view,
                            listSettingsAction = listSettingsAction,
                            viewListDetailsAction = viewListDetailsAction,
                            shopListAction = shopListAction
                        )
                    }
                    is ListLibraryView.Button -> {
                        // The item count comes from the button entry itself, not from the list
                        // entries.
                        CartActionView(
                            createListFromCartAction = createListFromCartAction,
                            itemCount = view.itemCount
                        )
                    }
                    is ListLibraryView.Empty -> {
                        // An Empty entry draws a fixed 64 dp blank square in place of content.
                        Spacer(modifier = Modifier.size(64.dp))
                    }
                }
            }
        }
    }
}
