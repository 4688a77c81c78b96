package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

/**
 * This comparator is used to sort the shopping list names
 * by the active list field in descending order
 * */
internal class ShoppingListNamesComparator : Comparator<ShoppingList> {
    override fun compare(first: ShoppingList, second: ShoppingList): Int {
        // Swapping the arguments sorts larger activeList values first. compareValues treats null
        // as smallest, so nulls go last.
        return compareValues(second.activeList, first.activeList)
    }
}
