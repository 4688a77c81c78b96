package com.taltelin.mobile.shoppinglist.impl.ui.model

/**
 * Represents the different states for the bottom bar of the Shopping List screen.
 */
sealed class BottomBarState {
    object None : BottomBarState()
    object StartShopping : BottomBarState()
    /**
     * The total arrives as a string, so it is formatted before this state is built.
     */
    data class ShopList(val estimatedTotal: String) : BottomBarState()
}
