package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations

import android.content.ContentResolver
import android.content.ContentValues
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO

/**
 * Provides descriptions of operations that can be performed on ShoppingListItemSQLSchema, linking
 * them to the corresponding operation.
 *
 * This class is open so that subclasses can extend the operations.
 *
 * @param contentResolver -Used for interacting with Content Providers.
 */
internal open class ShoppingListItemDAOOperations(
    val contentResolver: ContentResolver
) {

    /**
     * DELETE the ShoppingListItem.
     *
     * @param item - ShoppingListItem to be deleted.
     */
    open fun delete(item: ShoppingListItem) {
        // Only the row id is matched, so every other field of item is ignored.
        val deleteUri = ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange()
        val deleteCriteria = ShoppingListItemDAO.FilterCriteria(rowId = item.rowId.toLong())

        contentResolver.delete(deleteUri, deleteCriteria.asSelection(), deleteCriteria.getSelectionArgs())
    }

    /**
     * INSERT an ShoppingListItem.
     *
     * @param item - ShoppingListItem to be inserted
     * @return rowID of ShoppingListItem inserted.
     */
    open fun insert(item: ShoppingListItem): Long? {
        val insertedUri = contentResolver.insert(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            ShoppingListItemSQLSchema.toShoppingListItemContentValues(item)
        )

        // The provider returns the new row's URI, whose last path segment holds the row id. A null
        // URI or a missing segment yields null, and a non-numeric segment throws
        // NumberFormatException.
        return insertedUri?.lastPathSegment?.toLong()
    }

    /**
     * INSERT a list of ShoppingListItems.
     *
     * @param items - ShoppingListItems to be inserted.
     * @return number of rows inserted.
     */
    open fun bulkInsert(items: List<ShoppingListItem>): Int {
        // All items go to the same change URI in one call, and the provider's inserted-row count
        // is returned unchanged.
        val nonWeekly = contentResolver.bulkInsert(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            ShoppingListItemSQLSchema.toShoppingListItemsContentValues(items)
        )

        return nonWeekly
    }

    /**
     * UPDATE an ShoppingListItem.
     *
     * @param item - ShoppingListItem to be updated.
     */
    open fun update(item: ShoppingListItem): Int {
        val updateUri = ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange()
        // Only the row with item's rowId is matched. The returned value is the number of rows the
        // provider updated.
        val updateFilterCriteria = ShoppingListItemDAO.FilterCriteria(rowId = item.rowId.toLong())

        return contentResolver.update(updateUri, ShoppingListItemSQLSchema.toShoppingListItemContentValues(item), updateFilterCriteria.asSelection(), updateFilterCriteria.getSelectionArgs())
    }

    open fun deleteAll(
        deleteCriteria: ShoppingListItemDAO.FilterCriteria,
        dao: ShoppingListItemDAO
    ) {
        // Get all the rowIds of the ShoppingListItems that are about to be deleted so that this
        // method can delete the corresponding Weekly Ad Item Cache if the ShoppingListItem is a Weekly Ad Item.
        val rowIds = dao.findBy("", "", deleteCriteria).map { it.rowId }

        contentResolver.delete(ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(), deleteCriteria.asSelection(), deleteCriteria.getSelectionArgs())
        // All the deleted items might not be weekly ad items but that's ok, attempting a delete of the weekly ad items by rowId is safe.
        val deleteWeeklyAdSelection = "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.REFERENCE_ID} IN(${rowIds.joinToString(",")})"
        // Cache rows are keyed by REFERENCE_ID, which holds the list item's row id. Selection args
        // are null because the ids are written into the selection itself.
        contentResolver.delete(ShoppingListWeeklyAdItemCacheSQLSchema.buildUri(), deleteWeeklyAdSelection, null)
    }

    /**
     * UPDATE multiple ShoppingListItems.
     *
     * @param updateValues - a map of the columns to be updated
     * @param criteria - the criteria to match the ShoppingListItems that should be updated
     */
    open fun updateAll(
        updateValues: Map<String, Int?>,
        criteria: ShoppingListItemDAO.FilterCriteria
    ) {
        contentResolver.update(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            ContentValues().apply {
                // Every value is stored as an Int. An empty map yields an empty ContentValues.
                updateValues.forEach {
                    put(it.key, it.value)
                }
            },
            criteria.asSelection(), criteria.getSelectionArgs()
        )
    }
}
