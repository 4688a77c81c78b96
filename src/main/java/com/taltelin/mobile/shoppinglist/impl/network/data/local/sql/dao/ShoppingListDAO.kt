/*
 * Reads and writes shopping list rows through the Android ContentResolver, all at one Uri built by
 * ShoppingListSQLSchema. FilterCriteria turns its optional fields into a selection string,
 * matching positional arguments and a fixed sort order, and findBy passes those to query. findOne
 * and create are built on findBy. Writes map a ShoppingList to ContentValues through a private
 * extension, and notifyChange signals observers of the same Uri.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.QueryHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListCursorReader
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema

import javax.inject.Inject

internal open class ShoppingListDAO @Inject constructor(
    val context: Context
) {

    private val uri: Uri = ShoppingListSQLSchema.buildUriForShoppingLists()
    private val contentResolver = context.contentResolver

    /**
     * Each null field adds no condition. EMPTY has every field null, so it matches every row.
     */
    data class FilterCriteria(
        val rowId: Long? = null,
        val shoppingListId: String? = null,
        val isActive: Boolean? = null,
        val isDefault: Boolean? = null
    ) {
        /**
         * Only rowId and shoppingListId use "?" placeholders, in that order. This list must keep
         * the same order as the placeholders in asSelection. For example, rowId = 7 with
         * shoppingListId = "a" gives ["7", "a"].
         */
        internal val selectionArgs: Array<String> get() = arrayOf(
            rowId?.toString(),
            shoppingListId
        ).filterNotNull().toTypedArray()

        /**
         * Unset fields are passed to QueryHelper.squashWhere as empty strings. isActive and
         * isDefault are written as literal 1 or 0 comparisons, so they add no entry to
         * selectionArgs.
         */
        internal fun asSelection(): String {
            return QueryHelper.squashWhere(
                rowId?.let { "${ShoppingListSQLSchema.TABLE}._id == ?" } ?: "",
                shoppingListId?.let { "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_ID} == ?" } ?: "",
                isActive?.let {
                    when(it) {
                        true -> "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST} == 1"
                        false -> "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST} == 0"
                    }
                } ?: "",
                isDefault?.let {
                    when(it) {
                        true -> "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST} == 1"
                        false -> "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST} == 0"
                    }
                } ?: ""
            )
        }

        /**
         * The order is fixed by list name ascending and does not depend on any field. So findOne
         * returns the matching row with the alphabetically first name.
         */
        internal val sortOrder: String get() {
            return "${ShoppingListSQLSchema.TABLE}.${ShoppingListSQLSchema.SHOPPING_LIST_NAME} ASC"
        }

        companion object {
            val EMPTY = FilterCriteria()
        }
    }

    /**
     * A null cursor from the resolver becomes an empty list. Otherwise every row is mapped by
     * ShoppingListCursorReader through CursorHelper.
     */
    open fun findBy(filterCriteria: FilterCriteria): List<ShoppingList> {
        return contentResolver.query(
            uri,
            null,
            filterCriteria.asSelection(),
            filterCriteria.selectionArgs,
            filterCriteria.sortOrder
        )?.let {
            CursorHelper.readAllFromCursorAndCloseCursor(it, ShoppingListCursorReader())
        } ?: emptyList()
    }

    /**
     * Runs the full query and keeps only the first row in name order. It returns null when nothing
     * matches.
     */
    open fun findOne(filterCriteria: FilterCriteria): ShoppingList? {
        return findBy(filterCriteria).firstOrNull()
    }

    /**
     * Inserts the row, then reads it back by row id, so the result holds the values as stored.
     */
    open fun create(shoppingList: ShoppingList): ShoppingList? {
        val insertedUri = contentResolver.insert(uri, shoppingList.toContentValues())
        // The row id comes from the last path segment of the returned Uri. A segment of "42"
        // becomes rowId 42. A null Uri or segment returns null, and a non-numeric segment throws
        // from toLong.
        return findOne(FilterCriteria(rowId = insertedUri?.lastPathSegment?.toLong() ?: return null))
    }

    /**
     * Matches on rowId.
     */
    fun delete(shoppingList: ShoppingList) {
        val filterCriteria = FilterCriteria(rowId = shoppingList.rowId)
        contentResolver.delete(uri, filterCriteria.asSelection(), filterCriteria.selectionArgs)
    }

    /**
     * Matches on shoppingListId, unlike updateDefaultList, which matches on rowId.
     */
    fun update(shoppingList: ShoppingList) {
        val filterCriteria = FilterCriteria(shoppingListId = shoppingList.shoppingListId)
        contentResolver.update(uri, shoppingList.toContentValues(), filterCriteria.asSelection(), filterCriteria.selectionArgs)
    }

    fun updateDefaultList(shoppingList: ShoppingList) {
        val filterCriteria = FilterCriteria(rowId = shoppingList.rowId)
        contentResolver.update(uri, shoppingList.toContentValues(), filterCriteria.asSelection(), filterCriteria.selectionArgs)
    }

    /**
     * With a null selection the values are written to every row at this Uri.
     */
    fun updateAll(updateValues: Map<String, Int>) {
        contentResolver.update(uri, ContentValues().apply {
            updateValues.forEach { put(it.key, it.value) }
        }, null, null)
    }

    /**
     * Every column is written on each insert and update. A null created or modified stores null in
     * both its timezone and value columns.
     */
    private fun ShoppingList.toContentValues(): ContentValues {
        return ContentValues().apply {
            put(ShoppingListSQLSchema.SHOPPING_LIST_ID, shoppingListId)
            put(ShoppingListSQLSchema.SHOPPING_LIST_NAME, name)
            // Both sync times are stored as their toString text.
            put(ShoppingListSQLSchema.SHOPPING_LIST_LAST_SYNC, lastSync.toString())
            put(ShoppingListSQLSchema.SHOPPING_LIST_NEXT_SYNC, nextSync.toString())
            put(ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST, defaultList)
            put(ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST, activeList)
            put(ShoppingListSQLSchema.SHOPPING_LIST_ITEM_COUNT, itemCount)
            put(ShoppingListSQLSchema.SHOPPING_LIST_SYNC_IN_PROGRESS, syncInProgress)
            put(ShoppingListSQLSchema.SHOPPING_LIST_VERSION_KEY, versionKey)
            put(ShoppingListSQLSchema.SHOPPING_LIST_BANNER_NAME, bannerName)
            put(ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_BY, modifiedBy)
            put(ShoppingListSQLSchema.SHOPPING_LIST_CREATED_TIMEZONE, created?.timezone)
            put(ShoppingListSQLSchema.SHOPPING_LIST_CREATED_VALUE, created?.value)
            put(ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_TIMEZONE, modified?.timezone)
            put(ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_VALUE, modified?.value)
        }
    }

    /**
     * Uses a null observer, so every registered observer of the Uri is notified.
     */
    open fun notifyChange() = contentResolver.notifyChange(uri, null)

    fun deleteAll() {
        contentResolver.delete(uri, null, null)
    }
}
