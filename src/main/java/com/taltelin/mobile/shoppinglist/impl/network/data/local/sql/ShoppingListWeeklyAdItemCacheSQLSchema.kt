/*
 * Defines the SQLite cache table for weekly-ad item data, where each row carries a required
 * reference id string, and registers ShoppingListWeeklyAdItemCacheDelegate for its content path.
 * SQLSchema gets the create and drop SQL and the getLastUpdate integer through the overrides, and
 * this class inserts no initial rows. WeeklyAdShoppingListItemCursorReader reads rows of this
 * table through the companion column names.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.net.Uri

import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListWeeklyAdItemCacheDelegate

internal class ShoppingListWeeklyAdItemCacheSQLSchema : SQLSchema() {
    /**
     * Every column apart from _id is declared text, including the id, date and circular columns.
     * The reference id, name, category id and category name are not null, and the rest may be
     * NULL. After trimIndent, the raw string's line breaks and the doubled space after TABLE are
     * whitespace that SQLite ignores.
     */
    companion object {
        /**
         * table name.
         */
        val TABLE = "shoppinglistweeklyaditemcache"

        /**
         * column names.
         */
        val CACHED_NAME = "cachedName"

        /**
         * column names.
         */
        val CACHED_CATEGORY_ID = "cachedCategoryId"

        /**
         * column names.
         */
        val CACHED_CATEGORY_NAME = "cachedCategoryName"

        /**
         * column names.
         */
        val CACHED_IMAGE_URL = "cachedImageUrl"

        /**
         * column names.
         */
        val CACHED_THUMB_URL = "cachedThumbUrl"

        /**
         * column names.
         */
        val CIRCULAR_ID = "circularId"

        /**
         * column names.
         */
        val CIRCULAR_ITEM_ID = "circularItemId"

        /**
         * column names.
         */
        val STORE_NUMBER = "storeNumber"

        /**
         * column names.
         */
        val START_DATE = "startDate"

        /**
         * column names.
         */
        val END_DATE = "endDate"

        /**
         * column names.
         */
        val DIVISION_NUMBER = "divisionId"

        /**
         * column names.
         */
        val PRICE_STRING = "priceString"

        /**
         * column names.
         */
        val REFERENCE_ID = "shoppingListItemReferenceId"

        /**
         * content db root object name.
         */
        val CONTENT_ROOT_WEEKLYADITEMCACHE_TABLE = TABLE


        /**
         * create table string.
         */
        val CREATE_WEEKLYADCACHE_TABLE =
            """
            CREATE TABLE  $TABLE
            (_id  INTEGER PRIMARY KEY AUTOINCREMENT,
            $REFERENCE_ID text not null,
            $CACHED_NAME text not null,
            $CACHED_CATEGORY_ID text not null,
            $CACHED_CATEGORY_NAME text not null,
            $CACHED_IMAGE_URL text,
            $CACHED_THUMB_URL text,
            $CIRCULAR_ID text,
            $CIRCULAR_ITEM_ID text,
            $STORE_NUMBER text,
            $START_DATE text,
            $END_DATE text,
            $DIVISION_NUMBER text,
            $PRICE_STRING text
            );
            """.trimIndent()

        /**
         * Builds the provider URI from the same root string that is passed to addDelegate, and
         * that string equals the table name.
         */
        fun buildUri(): Uri = ApplicationContentProvider
            .buildUri(
                CONTENT_ROOT_WEEKLYADITEMCACHE_TABLE
            )
    }

    override fun getLastUpdate(): Int = 2020021901

    override fun getCreateSQL(): String = CREATE_WEEKLYADCACHE_TABLE

    /**
     * IF EXISTS lets the drop run even when the table was never created.
     */
    override fun getDropSQL(): String = "DROP TABLE IF EXISTS $TABLE"

    override fun registerDelegates() {
        addDelegate(
            CONTENT_ROOT_WEEKLYADITEMCACHE_TABLE,
            ShoppingListWeeklyAdItemCacheDelegate()
        )
    }
}
