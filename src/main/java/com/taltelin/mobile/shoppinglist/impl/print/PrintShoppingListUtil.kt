package com.taltelin.mobile.shoppinglist.impl.print

import android.content.Context
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort

/**
 * print shopping list util
 */
interface PrintShoppingListUtil {
    /*
    * Provide the consumer an option to print the shopping list with given user preferred sort order
    */
    fun printActiveShoppingList(
        context: Context,
        shoppingListName: String,
        printItemsList: List<DefaultPrintItem>?,
        sortPreference: ShoppingListSort,
        errorHandler: () -> Unit
    )
}
