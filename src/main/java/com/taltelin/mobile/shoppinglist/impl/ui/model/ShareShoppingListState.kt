/*
 * Share state that is either undefined or carries the ShoppingListShare to act on.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare

sealed class ShareShoppingListState {
    object Undefined : ShareShoppingListState()

    data class ShareShoppingList(
        val shoppingListShare: ShoppingListShare
    ) : ShareShoppingListState()
}
