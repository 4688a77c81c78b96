/*
 * Orders item details descending by the aisle description of the product location that belongs to
 * the given store.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.StoreInfo

internal class AisleDescendingComparator(
    private val storeInfo: StoreInfo
) : Comparator<ShoppingListItemDetail> {
    override fun compare(o1: ShoppingListItemDetail, o2: ShoppingListItemDetail): Int {
        // The operands are swapped, so nulls go last: items with no product detail or no matching
        // location sort after every aisle, and "3" comes before "12".
        return compareValues(o2.aisleFor(), o1.aisleFor())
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
