/*
 * Orders item details in ascending order by the categoryName of their underlying
 * shoppingListItemEntity, compared with compareValues.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail

internal class CategoryAscendingComparator : Comparator<ShoppingListItemDetail> {
    override fun compare(o1: ShoppingListItemDetail, o2: ShoppingListItemDetail): Int {
        return compareValues(o1.shoppingListItemEntity.categoryName, o2.shoppingListItemEntity.categoryName)
    }
}
