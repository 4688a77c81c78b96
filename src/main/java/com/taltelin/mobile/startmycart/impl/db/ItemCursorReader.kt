/*
 * Builds an Item from the cursor's current row. The base product fields come from
 * EnrichedProductCursorReader, and source, division, list quantity, rank, monetization details and
 * pznTag are read from named columns.
 */
package com.taltelin.mobile.startmycart.impl.db

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.commons.util.isNull
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.provider.util.CursorHelper

/**
 * A class for reading a {@link Item} from a cursor
 */
@StabilityInferred(parameters = 0)
class ItemCursorReader : EnrichedProductCursorReader() {
    override fun readFromCursor(cursor: Cursor): Item {
        val item = Item(super.readFromCursor(cursor))
        item.source = CursorHelper.getString(cursor, "itemSource")
        item.division = CursorHelper.getString(cursor, "itemDivisionNumber")
        // getColumnIndex returns -1 when qtyOnList is not in the projection, so listQuantity falls
        // back to 0 instead of reading a missing column.
        if (cursor.getColumnIndex("qtyOnList") >= 0) {
            item.listQuantity =
                CursorHelper.getInt(cursor, "qtyOnList")
        } else {
            item.listQuantity = 0
        }
        item.itemRank = CursorHelper.getInt(cursor, "itemRank")
        item.monetizationDetails = getMonetizationDetails(cursor)
        item.pznTag = CursorHelper.getString(cursor, "pznTag")
        return item
    }

    /**
     * Returns the monetization details in case of product recommendation item
     * @return the monetization details or null in case of all cache items
     */
    private fun getMonetizationDetails(cursor: Cursor): MonetizationDetails? {
        val impressionId =
            CursorHelper.getString(cursor, "impressionId")
        val monetizationPayload =
            CursorHelper.getString(cursor, "monetizationPayload")
        // Details are built only when both impressionId and monetizationPayload pass the isNull
        // check; otherwise the item gets null.
        return if (!impressionId.isNull && !monetizationPayload.isNull) {
            impressionId?.let {
                // The nested lets give the constructor non-null values; note that the payload is
                // passed first and the impression id second.
                monetizationPayload?.let {
                    MonetizationDetails(monetizationPayload, impressionId)
                }
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * Creates a new ItemCursorReader
         *
         * @return
         */
        fun getInstance(): ItemCursorReader {
            // Each call creates a new reader with no shared state, and FavoritesFetcher calls this
            // once per row.
            return ItemCursorReader()
        }
    }
}
