/*
 * Orders shopping lists by activeList in descending order, because the arguments are swapped;
 * compareValues treats null as smallest, so null values sort last.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

internal class ActiveListComparator : Comparator<ShoppingList> {
    override fun compare(o1: ShoppingList, o2: ShoppingList): Int {
        return compareValues(o2.activeList, o1.activeList)
    }
}
