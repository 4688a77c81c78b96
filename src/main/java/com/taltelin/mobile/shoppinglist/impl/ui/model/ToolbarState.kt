package com.taltelin.mobile.shoppinglist.impl.ui.model

import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * What the list screens' toolbar shows for a page. A page that shows the shopping list title (the
 * library and a list) also has the search and the bottom navigation; one with its own title (the
 * sort page) has a back button instead.
 */
data class ToolbarState(
    val toolbarButtonState: ToolbarButtonState,
    val showShoppingListTitle: Boolean = true,
    @StringRes val shoppingListTitle: Int = R.string.shopping_list_title,
    val showShoppingListOptionsToolbarIcon: Boolean
) {
    @StringRes val toolbarTitle: Int = shoppingListTitle

    val shouldShowSearch: Boolean get() = showShoppingListTitle

    val shouldShowBottomNav: Boolean get() = showShoppingListTitle

    val shouldShowBackButton: Boolean get() = !showShoppingListTitle
}
