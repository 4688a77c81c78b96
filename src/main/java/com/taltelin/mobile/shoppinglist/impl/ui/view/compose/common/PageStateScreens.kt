/*
 * Maps each navigation destination to its toolbar title and button, and fromBackStackEntry
 * resolves the current back stack entry to one of these entries by its route.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.navigation.NavBackStackEntry
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState

enum class PageStateScreens(
    val id: String,
    val toolBarName: String,
    val toolbarButtonState : ToolbarButtonState)
{
        UnauthenticatedScreen(toolBarName =  "My Lists", id = "unauthenticated_screen", toolbarButtonState = ToolbarButtonState.NoButton),

        ListLibraryViewScreen(toolBarName =  "My Lists", id = "list_library_view_screen", toolbarButtonState = ToolbarButtonState.CreateList),

        ListDetailsViewScreen(toolBarName =  "My Lists", id = "list_details_view_screen", toolbarButtonState = ToolbarButtonState.Settings),

        SortedListViewScreen(toolBarName =  "My Lists", id = "sorted_list_view_screen", toolbarButtonState = ToolbarButtonState.NoButton),

        /**
         * Fallback when no route matches, which shows the create-list button.
         */
        UNDEFINED(toolBarName =  "My Lists", id = "undefined", toolbarButtonState = ToolbarButtonState.CreateList);

        companion object {

            //Gets the current screen based on the backstack entry
            internal fun fromBackStackEntry(route: NavBackStackEntry?): PageStateScreens {
                // Compares the destination route with each id, so "sorted_list_view_screen" yields
                // SortedListViewScreen, and a null entry, destination or route, or an unknown
                // route, gives UNDEFINED.
                return values().firstOrNull { it.id == route?.destination?.route } ?: UNDEFINED
            }

        }
    }
