/*
 * Orders item details ascending by the aisle description of the product location that belongs to
 * the given store.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.StoreInfo

internal class AisleAscendingComparator(
    private val storeInfo: StoreInfo
) : Comparator<ShoppingListItemDetail> {
    override fun compare(o1: ShoppingListItemDetail, o2: ShoppingListItemDetail): Int {
        // compareValues puts null first, so items with no product detail or no matching location
        // sort ahead of any aisle. Aisles compare as text, so "12" comes before "3".
        return compareValues(o1.aisleFor(), o2.aisleFor())
    }

    /**
     * Only the first location whose productDivStoreId equals storeInfo.divStore counts, and any
     * later matches are ignored.
     */
    fun ShoppingListItemDetail.aisleFor(): String? {
        return productDetail?.productLocations
            ?.firstOrNull { it.productDivStoreId == storeInfo.divStore }
            ?.aisleDescription
    }
}
