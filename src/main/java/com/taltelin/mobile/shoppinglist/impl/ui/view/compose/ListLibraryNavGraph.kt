/*
 * Registers the list library's routes on a navigation graph builder, as a callable that fits where
 * a NavGraphBuilder lambda is expected. The view model and padding are captured at construction
 * and handed to the list library screen each time that route is composed.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.PageStateScreens
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary.ListLibraryViewCompose
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

internal class ListLibraryNavGraph(
    private val listLibraryComposeViewModel: ListLibraryComposeViewModel,
    private val innerPadding: PaddingValues
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            PageStateScreens.ListLibraryViewScreen.id
        ) {
            // Each user action is passed as a bound method reference on the same view model,
            // alongside the view model itself.
            ListLibraryViewCompose(
                innerPadding,
                listLibraryComposeViewModel::showCreateListFromCartDialog,
                listLibraryComposeViewModel::openSettings,
                listLibraryComposeViewModel::shopList,
                listLibraryComposeViewModel::viewListDetails,
                listLibraryComposeViewModel::swipeToRefresh,
                listLibraryComposeViewModel
            )
        }
        navHost.composable(
            PageStateScreens.ListDetailsViewScreen.id
        ) {
        }
    }
}
