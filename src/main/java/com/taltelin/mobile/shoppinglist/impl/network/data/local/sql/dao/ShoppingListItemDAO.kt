/*
 * Reads and writes shopping list items through the Android ContentResolver. Reads go through
 * findBy, which turns a FilterCriteria into a SQL selection plus positional arguments and maps the
 * returned cursor with a cursor reader. Inserts and single deletes are sent to an operations
 * object chosen by item type, while update, updateAll and deleteAll always use the default
 * operations. notifyChange signals observers of the same items URI that findBy queries.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao

import android.content.ContentResolver
import android.content.Context
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.QueryHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemCursorReader
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations.FreeformShoppingListItemDAOOperations
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations.ShoppingListItemDAOOperations
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations.WeeklyAdShoppingListItemDAOOperations
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import javax.inject.Inject

open class ShoppingListItemDAO @Inject constructor(
    val context: Context
) {

    private val shoppingListItemCursorReader = ShoppingListItemCursorReader<ShoppingListItem>()

    /**
     * contentResolver is a getter with no backing field, so it already works here although it is
     * declared below; it only reads context, which the constructor sets first.
     */
    private val defaultOperation = ShoppingListItemDAOOperations(contentResolver)

    /**
     * Types missing from the map resolve to defaultOperation through withDefault, so getValue
     * returns it instead of throwing NoSuchElementException.
     */
    private val operationsByItemType: Map<ShoppingListItemType, ShoppingListItemDAOOperations> = mutableMapOf(
        ShoppingListItemType.FREEFORM to FreeformShoppingListItemDAOOperations(contentResolver),
        ShoppingListItemType.PRODUCT to defaultOperation, // Default operation
        ShoppingListItemType.WEEKLY_AD to WeeklyAdShoppingListItemDAOOperations(contentResolver)
    ).withDefault { defaultOperation }

    protected val contentResolver: ContentResolver
        get() = context.contentResolver

    /**
     * Queries the items URI with the criteria's selection and arguments and with sortBy as the
     * sort order, returning every matching row converted by shoppingListItemCursorReader.
     */
    open fun findBy(
        divisionNumber: String,
        storeNumber: String,
        criteria: FilterCriteria,
        sortBy: String? = ""
    ): List<ShoppingListItem> {

        return CursorHelper.readAllFromCursorAndCloseCursor(
            contentResolver.query(
                ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
                null,
                criteria.asSelection(),
                criteria.getSelectionArgs(),
                sortBy
            ),
            shoppingListItemCursorReader
        )
    }

    fun findOne(
        divisionNumber: String,
        storeNumber: String,
        criteria: FilterCriteria
    ): ShoppingListItem? {
        // Runs the whole findBy query and keeps only the first row in default sort order, or
        // returns null when nothing matches.
        return findBy(divisionNumber, storeNumber, criteria).firstOrNull()
    }

    open fun notifyChange() {
        // A null observer means no ContentObserver is excluded from the notification.
        context.contentResolver.notifyChange(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            null
        )
    }

    /**
     * Inserts through the operations registered for item.itemType, so a FREEFORM item goes to
     * FreeformShoppingListItemDAOOperations.
     */
    fun create(item: ShoppingListItem): Long? {
        return operationsByItemType
            .getValue(item.itemType).insert(item)
    }

    fun createManyProductItems(groupedItems: Map<ShoppingListItemType, List<ShoppingListItem>>): Int {
        // Sums the counts from one bulkInsert per type group; for example, FREEFORM with 2
        // inserted and PRODUCT with 3 gives 5, and an empty map gives 0.
        return groupedItems.map { (itemType, items) ->
            try {
                // Because map is inline, the return 0 in the catch exits createManyProductItems
                // itself rather than counting 0 for this group only.
                operationsByItemType.getValue(itemType).bulkInsert(items)
            } catch (e: UnsupportedOperationException) {
                // Item types without bulk insert support abort the whole batch
                return 0
            }
        }.sum()
    }

    fun delete(item: ShoppingListItem) {
        operationsByItemType
            .getValue(item.itemType).delete(item)
    }

    fun deleteAllItems(shoppingListId: Long) {
        // No other filter is set, so sync state and checked status do not narrow which items in
        // the list match.
        deleteAll(FilterCriteria(listId = shoppingListId))
    }

    /**
     * Ignores itemType and always uses the default operations, unlike create and delete.
     */
    open fun update(item: ShoppingListItem): Int {
        return defaultOperation.update(item)
    }

    fun updateAll(updateValues: Map<String, Int?>, criteria: FilterCriteria) {
        defaultOperation.updateAll(updateValues, criteria)
    }

    fun deleteAll(deleteCriteria: FilterCriteria) {
        // The DAO itself is passed along to defaultOperation.deleteAll.
        defaultOperation.deleteAll(deleteCriteria, this)
    }

    /**
     * Each non-null field adds one SQL condition; null fields add none.
     */
    data class FilterCriteria(
        val listId: Long? = null,
        val name: String? = null,
        val categoryId: Long? = null,
        val rowId: Long? = null,
        val listItemId: String? = null,
        val synced: Boolean? = null,
        val withDeleted: Boolean? = null,
        val withListItemId: Boolean? = null,
        val isChecked: Boolean? = null
    ) {

        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString and must
         * be set after construction.
         */
        var itemReferenceId: String? = null

        /**
         * Builds one clause per field in a fixed order and hands them to QueryHelper.squashWhere;
         * the order of ? placeholders must match getSelectionArgs exactly.
         */
        internal fun asSelection(): String? {
            return QueryHelper.squashWhere(
                arrayOf(
                    listId?.let { "shoppinglistitem.listId == ?" } ?: "",
                    name?.let {
                        """ (${ShoppingListItemDelegate.PRODUCT_CATALOG_CACHE_ALIAS}.title || ' - ' || ${ShoppingListItemDelegate.PRODUCT_CATALOG_CACHE_ALIAS}.sizeDisplay == ?
                        OR freeformlistitem.name == ?
                        OR ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME} == ?
                        )
                """.trimMargin()
                    } ?: "",
                    categoryId?.let {
                        """ (${ShoppingListItemDelegate.PRODUCT_CATALOG_CACHE_ALIAS}.categoryId == ?
                        OR ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_ID} == ?
                        OR shoppinglistitem.itemType == '${ShoppingListItemType.FREEFORM.value}')
                """.trimMargin()
                    } ?: "",
                    rowId?.let { "shoppinglistitem._id == ?" } ?: "",
                    listItemId?.let { "shoppinglistitem.listItemId == ?" } ?: "",
                    synced?.let {
                        // This and the other boolean filters compare against constants inline, so
                        // they add no selection arguments.
                        if (it) {
                            "shoppinglistitem.syncAction == ${ShoppingListItemSyncAction.SYNCED.value}"
                        } else {
                            "shoppinglistitem.syncAction <> ${ShoppingListItemSyncAction.SYNCED.value}"
                        }
                    } ?: "",
                    withDeleted?.let {
                        // true and null both keep deleted rows; only false excludes rows whose
                        // syncAction is DELETE.
                        if (it) {
                            ""
                        } else {
                            "shoppinglistitem.syncAction <> ${ShoppingListItemSyncAction.DELETE.value}"
                        }
                    } ?: "",
                    withListItemId?.let {
                        // Only false filters, keeping rows whose listItemId is null or empty.
                        if (it) {
                            ""
                        } else {
                            """
                        (shoppinglistitem.listItemId is null
                        OR shoppinglistitem.listItemId = '')
                    """
                        }
                    } ?: "",
                    isChecked?.let {
                        // true matches checkedStatus 1 and false matches 0.
                        if (it) {
                            "shoppinglistitem.checkedStatus = 1"
                        } else {
                            "shoppinglistitem.checkedStatus = 0"
                        }
                    } ?: "",
                    itemReferenceId?.let {
                        "shoppinglistitem.itemReferenceId == ?"
                    } ?: ""
                )
            )
        }
        /**
         * Lists one value per placeholder in clause order. name appears three times for the
         * product, freeform and weekly ad columns, and categoryId twice because the FREEFORM
         * branch has no placeholder; nulls are dropped. For listId 5 and name "Milk", the result
         * is ["5","Milk","Milk","Milk"].
         */
        internal fun getSelectionArgs(): Array<String> {
            return listOf(
                listId?.toString(),
                name,
                name,
                name,
                categoryId?.toString(),
                categoryId?.toString(),
                rowId?.toString(),
                listItemId,
                itemReferenceId
            ).filterNotNull().toTypedArray()
        }
    }
}
