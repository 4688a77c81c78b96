package com.taltelin.mobile.commons.sql

import android.database.Cursor

import com.google.gson.Gson
import com.taltelin.mobile.commons.domains.VariantGroup
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * This class listens for the cursor readFromCursor operation.
 */
class ProductVariantGroupReader : CursorReader<VariantGroup?> {
    /**
     * The column holds JSON written by ProductVariantGroupSQLSchema.convertToContentValues.
     * Malformed JSON throws JsonSyntaxException; a group stored as SQL NULL reads as null.
     */
    override fun readFromCursor(cursor: Cursor?): VariantGroup? {
        return Gson().fromJson(
            CursorHelper.getString(cursor, ProductVariantGroupSQLSchema.COLUMN_PRODUCT_VARIANT_GROUP),
            VariantGroup::class.java
        )
    }
}
