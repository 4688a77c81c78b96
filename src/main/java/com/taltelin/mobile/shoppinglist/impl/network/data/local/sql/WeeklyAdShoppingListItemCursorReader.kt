/*
 * Turns the current row of a cursor over the weekly-ad cache table into a
 * WeeklyAdShoppingListItem. Each value is looked up by the cache schema's column name, then packed
 * into a ShoppingListWeeklyAdProjection, with defaults for nullable text and for fields the table
 * does not hold. The cursor must already be positioned on a row, because this reader never moves
 * it.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.database.Cursor

import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

import java.util.Date

internal class WeeklyAdShoppingListItemCursorReader :
    ShoppingListItemCursorReader<WeeklyAdShoppingListItem>() {

    override fun readFromCursor(cursor: Cursor): WeeklyAdShoppingListItem {

        // The category id, circular id, circular item id and start and end dates are read as longs
        // even though their columns are declared text, so those columns need numeric text for the
        // values to come through.
        val shoppingListName = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME)
        val categoryId = CursorHelper.getLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_ID)
        val cachedCategoryName = CursorHelper.getString(
            cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME)
        val imageUrl = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_IMAGE_URL)
        val thumbUrl = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_THUMB_URL)
        val circularId = CursorHelper.getLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CIRCULAR_ID)
        val divisionNumber = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.DIVISION_NUMBER)
        val storeNumber = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.STORE_NUMBER)
        val circularItemId = CursorHelper.getLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CIRCULAR_ITEM_ID)
        val startDate = CursorHelper.getLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.START_DATE)
        val endDate = CursorHelper.getLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.END_DATE)
        val priceString = CursorHelper.getString(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.PRICE_STRING)

        // Null text becomes an empty string, except priceString, which passes through as read.
        // Department id is always empty, coupons are empty, fulfillment is null and isAlcohol is
        // false. The reference id column is not read. Dates are built with Date(long), so a stored
        // 0 yields Date(0).
        val cache = ShoppingListWeeklyAdProjection(
            circularItemId = circularItemId,
            categoryId = categoryId,
            cachedCategoryName = cachedCategoryName ?: "",
            cachedDepartmentId = "",
            cachedEndDate = Date(endDate),
            cachedStartDate = Date(startDate),
            cachedImageUrl = imageUrl ?: "",
            cachedThumbnailUrl = thumbUrl ?: "",
            cachedName = shoppingListName ?: "",
            priceString = priceString,
            coupons = emptyList(),
            fulfillment = null,
            isAlcohol = false,
            divisionId = divisionNumber ?: "",
            storeNumber = storeNumber ?: "",
            circularId = circularId
        )

        return WeeklyAdShoppingListItem(
            item = cache
        )
    }
}
