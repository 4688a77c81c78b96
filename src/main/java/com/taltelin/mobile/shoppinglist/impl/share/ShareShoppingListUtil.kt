package com.taltelin.mobile.shoppinglist.impl.share

import android.content.Context

/**
 * Util for creating and sharing a shopping list
 */
interface ShareShoppingListUtil {
    /**
     * Shares a shopping list
     */
    fun shareShoppingList(
        context: Context,
        shoppingListShare: ShoppingListShare,
        shareTitle: String,
        errorHandler: () -> Unit
    )
}
