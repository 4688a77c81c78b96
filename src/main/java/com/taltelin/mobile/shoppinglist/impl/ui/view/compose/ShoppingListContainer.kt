/*
 * Hosts the shopping list settings screen and turns the view model's page state stream into
 * navigation. A launched effect collects pageState events, unwraps each with get(), and maps the
 * PageState subtype to a route id from PageStateScreens before calling navigate. The current back
 * stack entry is read as Compose state, so a change of destination recomposes this function and
 * hands the new entry to the settings screen.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.PageStateScreens
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.settings.ShoppingListSettingsScreen
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel

/**
 * ShoppingListContainer
 * This Composable function is responsible for containing the ShoppingListSettingsScreen.
 */
@Composable
fun ShoppingListContainer(
    listLibraryViewModel: ListLibraryComposeViewModel,
    navController: NavHostController,
    searchAction: SearchAction,
    shareShoppingListUtil: ShareShoppingListUtil,
    printShoppingListUtil: PrintShoppingListUtil,
    onFinish: () -> Unit
) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    /**
     * Navigates to the screen matching each page state emitted by the ListLibraryComposeViewModel.
     */
    LaunchedEffect("navigation") {
        // The constant key starts collection once when this composable enters composition;
        // recompositions do not restart it, and it is cancelled when the composable leaves.
        listLibraryViewModel.pageState.collect { event ->
            event.get()?.let {
                // Only a non-null value from get() reaches this point; each matched state pushes
                // its route onto the navigation back stack.
                when (it) {
                    is PageState.AuthFlowStart -> {
                        navController.navigate(PageStateScreens.UnauthenticatedScreen.id)
                    }
                    is PageState.ListDetail -> {
                        navController.navigate(PageStateScreens.ListDetailsViewScreen.id)
                    }
                    is PageState.ListLibrary -> {
                        navController.navigate(PageStateScreens.ListLibraryViewScreen.id)
                    }
                    is PageState.SortList -> {
                        navController.navigate(PageStateScreens.SortedListViewScreen.id)
                    }
                }
            }
        }
    }
    // Receives the back stack entry read above, so it always sees the current destination.
    ShoppingListSettingsScreen(
        navController,
        listLibraryViewModel,
        navBackStackEntry,
        searchAction,
        shareShoppingListUtil,
        printShoppingListUtil,
        onFinish
    )
}
