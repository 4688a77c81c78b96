/*
 * Navigation chrome flags; only the bottom bar and add-to-cart flags can change later.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

data class NavConfig(
    val showSearch: Boolean = true,
    var showBottomBar: Boolean = true,
    val showHamburger: Boolean = true,
    var showAddToCartLayout: Boolean = false,
)
