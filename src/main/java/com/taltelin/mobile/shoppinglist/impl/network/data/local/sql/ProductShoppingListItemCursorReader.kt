/*
 * Wraps the product that EnrichedProductCursorReader reads from the current cursor row into a
 * product shopping list item; ShoppingListItemCursorReader's PRODUCT branch then fills in the
 * list-specific columns.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem

/**
 * A [CursorReader] to read a [ProductShoppingListItem] from a [Cursor].
 */
class ProductShoppingListItemCursorReader : ShoppingListItemCursorReader<ProductShoppingListItem>() {

    private val enrichedProductCursorReader = EnrichedProductCursorReader()

    override fun readFromCursor(cursor: Cursor): ProductShoppingListItem {
        val product = enrichedProductCursorReader.readFromCursor(cursor)
        return ProductShoppingListItem(product)
    }
}
