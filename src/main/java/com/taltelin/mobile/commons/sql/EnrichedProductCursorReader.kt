package com.taltelin.mobile.commons.sql

import android.database.Cursor
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads the product of a row that joins the product catalog cache: its upc, title, size and images.
 */
open class EnrichedProductCursorReader : CursorReader<EnrichedProduct> {
    override fun readFromCursor(cursor: Cursor): EnrichedProduct = EnrichedProduct().apply {
        upc = CursorHelper.getString(cursor, "productUpc")
        title = CursorHelper.getString(cursor, "title")
        displaySize = CursorHelper.getString(cursor, "sizeDisplay")
        primaryImageUrl = CursorHelper.getString(cursor, "primaryImageUrl")
        primaryThumbnailUrl = CursorHelper.getString(cursor, "primaryThumbnailUrl")
    }
}
