/*
 * Orders item details in descending order by the categoryName of their underlying entity, with the
 * operands of compareValues swapped.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail

internal class CategoryDescendingComparator : Comparator<ShoppingListItemDetail> {
    override fun compare(o1: ShoppingListItemDetail, o2: ShoppingListItemDetail): Int {
        return compareValues(o2.shoppingListItemEntity.categoryName, o1.shoppingListItemEntity.categoryName)
    }
}
