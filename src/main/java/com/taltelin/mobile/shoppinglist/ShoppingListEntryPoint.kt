/*
 * Declares how callers start the shopping list from a Context; every origin and mode flag defaults
 * to false.
 */
package com.taltelin.mobile.shoppinglist

import android.content.Context

interface ShoppingListEntryPoint {
    fun startShoppingList(
        context: Context,
        isFromMenu: Boolean = false,
        isFromPdp: Boolean = false,
        isFlipFlopModeActive: Boolean = false,
        isFromStoreDetails: Boolean = false,
        isShoppingListComposeMode: Boolean = false,
    )
}
