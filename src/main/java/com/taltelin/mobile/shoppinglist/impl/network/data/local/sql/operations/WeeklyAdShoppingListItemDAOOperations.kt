package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.operations

import android.content.ContentResolver
import android.content.ContentValues
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema

/**
 * Provides descriptions of operations that can be performed on WeeklyAdShoppingListItemSQLSchema,
 * linking them to the corresponding operation. This handles inserting into the ShoppingListItems
 * and then into ShoppingListWeeklyAdItemCache table.
 *
 * @param contentResolver -Used for interacting with Content Providers.
 */
internal class WeeklyAdShoppingListItemDAOOperations(
    contentResolver: ContentResolver
) : ShoppingListItemDAOOperations(contentResolver) {

    /**
     * INSERT an ShoppingListItem.
     *
     * @param item - ShoppingListItem to be inserted
     * @return rowID of ShoppingListItem inserted, or 0 if none was returned.
     */
    override fun insert(item: ShoppingListItem): Long? {
        // A null row id from the provider becomes 0, so this override never returns null. The
        // value is narrowed to Int for item.rowId.
        val rowId = super.insert(item) ?: 0L

        // Update the item's RowId on the in-memory object so the cached data references the inserted row.
        item.rowId = rowId.toInt()

        // Only weekly ad items get cached data.
        (item as? WeeklyAdShoppingListItem)?.let {
            // The cache row takes item.rowId as its REFERENCE_ID, so the rowId assignment above
            // must run first. Otherwise the cache would point at a stale id.
            createWeeklyAdCachedData(it)
        }

        return rowId
    }

    /**
     * DELETE the ShoppingListItem.
     *
     * @param item - ShoppingListItem to be deleted.
     */
    override fun delete(item: ShoppingListItem) {
        super.delete(item)
        // The list row is deleted before its cache row, and both are matched by item.rowId.
        // Selection args are null because the id is quoted inside the selection.
        val where = "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.REFERENCE_ID} = '${item.rowId}'"
        contentResolver.delete(uri(), where, null)
    }

    /**
     * INSERT a list of ShoppingListItems.
     *
     * @param items - ShoppingListItems to be inserted.
     * @return always 0.
     */
    override fun bulkInsert(items: List<ShoppingListItem>): Int {
        // Only weekly ad items are inserted, one at a time.
        val weeklyAdItems = items.filterIsInstance(WeeklyAdShoppingListItem::class.java)

        // Each item goes through this class's insert, so it gets its own row id and cache row.
        // Items that are not WeeklyAdShoppingListItem are dropped without being inserted.
        weeklyAdItems.forEach {
            insert(it)
        }

        // The inserted count is not tracked, so callers always get 0.
        return 0
    }

    /**
     * INSERT a weekly ad item.
     *
     * @param item - weekly ad item to be inserted
     */
    private fun createWeeklyAdCachedData(item: WeeklyAdShoppingListItem) {
        contentResolver.insert(
            uri(),
            toWeeklyAdCachedContentValues(item)
        )
    }

    /** URI of the weekly ad item cache. */
    private fun uri() = ShoppingListWeeklyAdItemCacheSQLSchema.buildUri()

    /**
     * Maps weekly ad item to a ContentValues object.
     *
     * @param item that will be mapped.
     * @return ContentValues object of the input item.
     */
    private fun toWeeklyAdCachedContentValues(item: WeeklyAdShoppingListItem): ContentValues {
        val values = ContentValues()
        // REFERENCE_ID ties this cache row to its list row, and delete and deleteAll match on it.
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.REFERENCE_ID, item.rowId)
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME, item.name)
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_ID, item.categoryId)
        values.put(
            ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME,
            item.categoryName
        )
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_IMAGE_URL, item.imageUrl)
        values.put(
            ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_THUMB_URL,
            item.thumbnailImageUrl
        )
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.CIRCULAR_ID, item.item.circularId)
        values.put(
            ShoppingListWeeklyAdItemCacheSQLSchema.CIRCULAR_ITEM_ID,
            item.item.circularItemId
        )
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.STORE_NUMBER, item.item.storeNumber)
        // The dates are stored as the Long from their time property, not as objects.
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.START_DATE, item.item.cachedStartDate.time)
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.END_DATE, item.item.cachedEndDate.time)
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.DIVISION_NUMBER, item.item.divisionId)
        values.put(ShoppingListWeeklyAdItemCacheSQLSchema.PRICE_STRING, item.item.priceString)
        return values
    }
}
