package com.taltelin.mobile.commons.util

import android.content.ContentResolver
import com.taltelin.mobile.commons.domains.VariantGroup
import com.taltelin.mobile.commons.sql.ProductVariantGroupReader
import com.taltelin.mobile.commons.sql.ProductVariantGroupSQLSchema
import com.taltelin.mobile.provider.util.CursorIterable
import java.util.HashMap

object VariantGroupHelper {

    /**
     * Gets all product variant groups
     *
     * @param contentResolver    content resolvers used to send query to database
     * @return                   a hash map containing all product variant groups
     */
    fun getAllVariantGroups(contentResolver: ContentResolver): HashMap<String?, VariantGroup> {
        // A null cursor gives an empty map, so callers never get null back.
        val cursor = contentResolver.query(
            ProductVariantGroupSQLSchema.buildUriForProductVariantGroup(),
            arrayOf("*"),
            null,
            null,
            null
        ) ?: return HashMap()

        // use closes the cursor even if reading a row throws.
        return cursor.use { it ->
            val page = HashMap<String?, VariantGroup>(it.count)
            val variantGroupIterable = CursorIterable(it, ProductVariantGroupReader())
            // A row whose group is stored as NULL holds no group and is skipped.
            variantGroupIterable.filterNotNull().forEach { variantGroup: VariantGroup ->
                variantGroup.status = 1
                // Rows sharing an id overwrite earlier ones, so the last row read wins; a null id
                // is a valid key.
                page[variantGroup.id] = variantGroup
            }
            page
        }
    }
}
