/*
 * Models the kinds of row a list library screen can hold: one row per shopping list with its
 * switches, a button row with a count, or an empty marker.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

sealed class ListLibraryView {
    /**
     * isActiveList is the only var, so a row's active flag can change after it is built.
     */
    class List(
        val listId: String?,
        val listName: String,
        val itemCount: Int,
        val estimatedSubTotal: RunningTotal?,
        var isActiveList: Boolean,
        val shoppingList: ShoppingList,
        val enableActiveListSwitch: Boolean,
        val enableDeleteButton: Boolean,
        val enableShareButton: Boolean
    ) : ListLibraryView()

    class Button(
        val itemCount: Int
    ) : ListLibraryView()

    object Empty : ListLibraryView()
}
