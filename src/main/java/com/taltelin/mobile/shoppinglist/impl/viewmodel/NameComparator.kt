/*
 * Orders shopping lists by name in ascending order with compareValues, which puts any null name
 * first.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

internal class NameComparator : Comparator<ShoppingList> {
    override fun compare(o1: ShoppingList, o2: ShoppingList): Int {
        return compareValues(o1.name, o2.name)
    }
}
