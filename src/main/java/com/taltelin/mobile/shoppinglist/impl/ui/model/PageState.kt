/*
 * Each page of the shopping list feature fixes its own toolbar. The subclasses build their
 * ToolbarState in the superclass constructor call, so the toolbar follows from the page type plus
 * the button state passed in.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

sealed class PageState(
    open val toolbarState: ToolbarState
) {
    /**
     * The caller picks the buttons, and the list options icon stays hidden.
     */
    data class ListLibrary(
        val toolbarButtonState: ToolbarButtonState
    ) : PageState(
        ToolbarState(
            toolbarButtonState,
            showShoppingListOptionsToolbarIcon = false
        )
    )

    /**
     * No toolbar button and no options icon.
     */
    object AuthFlowStart : PageState(
        ToolbarState(
            ToolbarButtonState.NoButton,
            showShoppingListOptionsToolbarIcon = false
        )
    )

    /**
     * Only the detail page shows the list options icon, and it carries the list being viewed.
     */
    data class ListDetail(
        val toolbarButtonState: ToolbarButtonState,
        val list: ShoppingList
    ) : PageState(
        ToolbarState(
            toolbarButtonState,
            showShoppingListOptionsToolbarIcon = true
        )
    )

    /**
     * Hides the list title and passes pageTile as the title resource instead.
     */
    data class SortList(
        val toolbarButtonState: ToolbarButtonState,
        @StringRes val pageTile: Int
    ) : PageState(
        ToolbarState(
            toolbarButtonState,
            showShoppingListTitle = false,
            shoppingListTitle = pageTile,
            showShoppingListOptionsToolbarIcon = false
        )
    )
}
