/*
 * Builds a freeform item from the name column of the current cursor row.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper.getString
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem

/**
 * A [CursorReader] to read a [FreeformShoppingListItem] from a [Cursor].
 */
class FreeformShoppingListItemCursorReader : ShoppingListItemCursorReader<FreeformShoppingListItem>() {

    override fun readFromCursor(cursor: Cursor): FreeformShoppingListItem {
        // A null name falls back to a placeholder label and quantity starts at 1;
        // ShoppingListItemCursorReader's FREEFORM branch then overwrites quantity and the other
        // shared columns.
        return FreeformShoppingListItem(
                name = getString(cursor, FreeformListItemSQLSchema.NAME) ?: "Product Info Not Available",
                quantity = 1
        )
    }
}
