/*
 * Reads one shopping list item row, choosing the item class from the itemType column and then
 * writing the shared list columns onto whichever item was built. The product and freeform readers
 * extend this class but override readFromCursor to build only their own part, so the shared
 * columns are set only when this base method runs.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper.getBoolean
import com.taltelin.mobile.provider.util.CursorHelper.getInt
import com.taltelin.mobile.provider.util.CursorHelper.getLong
import com.taltelin.mobile.provider.util.CursorHelper.getString
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType

/**
 * A [CursorReader] to read a [ShoppingListItem] from a [Cursor].
 */
open class ShoppingListItemCursorReader<T : ShoppingListItem> : CursorReader<T> {

    override fun readFromCursor(cursor: Cursor): T {
        val itemTypeString = getString(cursor, "itemType")
        // valueOf throws IllegalArgumentException unless the stored text exactly matches a
        // ShoppingListItemType name.
        val itemType = ShoppingListItemType.valueOf(itemTypeString)

        val item: ShoppingListItem = when (itemType) {
            ShoppingListItemType.PRODUCT -> {
                val upc = getString(cursor, "productUpc")
                // A product row with no UPC becomes a freeform placeholder instead of a product
                // item.
                if (upc.isNullOrEmpty()) {
                    FreeformShoppingListItem(
                        name = "Product Info Not Available",
                        quantity = getInt(cursor, ShoppingListItemSQLSchema.QUANTITY)
                    )
                } else {
                    ProductShoppingListItemCursorReader().readFromCursor(cursor)
                }
            }
            ShoppingListItemType.FREEFORM -> FreeformShoppingListItemCursorReader().readFromCursor(cursor)
            ShoppingListItemType.WEEKLY_AD -> WeeklyAdShoppingListItemCursorReader().readFromCursor(cursor)
        }.apply {
            // Reads the row id by index 0, so the query's projection must list _id first.
            rowId = cursor.getInt(0)
            listId = getLong(cursor, "listId")
            quantity = getInt(cursor, "quantity")
            specialInstructions = getString(cursor, "specialInstructions")
            itemReferenceId = getString(cursor, "itemReferenceId")
            isChecked = getBoolean(cursor, "checkedStatus")
            syncAction = ShoppingListItemSyncAction.fromInt(getInt(cursor, ShoppingListItemSQLSchema.SYNC_ACTION))
            listItemId = getString(cursor, ShoppingListItemSQLSchema.LIST_ITEM_ID)
        }

        // Erasure leaves this cast unchecked, so callers must pick a T that matches the rows' item
        // types; a mismatch surfaces later, where the result is used as T.
        @Suppress("UNCHECKED_CAST")
        return item as T
    }
}
