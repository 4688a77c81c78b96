/*
 * Models print state as either undefined or a named shopping list with its print items and sort
 * preference.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem

sealed class PrintShoppingListState {
    object Undefined : PrintShoppingListState()
    /**
     * The item list is nullable, so null is a separate case from an empty list.
     */
    data class PrintShoppingList(
        val shoppingListName: String,
        val printItemsList: List<DefaultPrintItem>?,
        val sortPreference: ShoppingListSort,
    ) : PrintShoppingListState()
}
