/*
 * Serves content-provider operations on shoppinglistitem rows. Queries read each item through a
 * fixed chain of LEFT JOINs onto catalog, fulfillment, location, family-tree, freeform-item,
 * weekly-ad-cache and coupon tables. The companion's getSortClause builds ORDER BY strings that
 * refer to the join aliases defined here, so they only resolve against this FROM clause and the
 * aliases must stay in step. Insert, delete and update act on the bare shoppinglistitem table, and
 * insertTable reports that same name to the base delegate.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema

/**
 * A class to perform the database operations.
 *
 * @see BulkContentProviderUriDatabaseDelegate
 */
@StabilityInferred(parameters = 0)
class ShoppingListItemDelegate : BulkContentProviderUriDatabaseDelegate() {

    /**
     * getSortClause matches on ordinals, not names, so reordering these entries changes which
     * clause a given int selects.
     */
    enum class ShoppingListSort(val analyticsName: String) {
        AISLE_ASC("Aisle Ascending"),
        AISLE_DESC("Aisle Descending"),
        ALPHABETICAL_ASC("Alphabetically"),
        ALPHABETICAL_DESC("Reverse Alphabetically"),
        CATEGORY_ASC("Category Ascending"),
        CATEGORY_DESC("Category Descending"),
        INSTORE_STORE_LAYOUT_ASC("Store Layout Ascending"),
        INSTORE_STORE_LAYOUT_DESC("Store Layout Descending")
    }

    companion object {
        val PRODUCT_CATALOG_CACHE_ALIAS = "pcc"
        val PRODUCT_FULFILLMENT_CACHE_ALIAS = "pfc"
        val PRODUCT_LOCATION_ALIAS = "pl"
        val PRODUCE = "produce"
        val AISLE_MAY_VARY = "aisle may vary"
        val NOT_AVAILABLE_IN_THE_STORE = "not available in the store"
        /**
         * A selection fragment that excludes rows whose syncAction equals DELETE's value. It names
         * shoppinglistitem directly, so it works alongside query's joins.
         */
        val NON_DELETED_CRITERIA =
            "shoppinglistitem.syncAction <> ${ShoppingListItemSyncAction.DELETE.value}"

        /**
         * Every clause starts with checkedStatus ascending, so rows are grouped by checked state
         * with lower values first. Both in-store layout sorts return null, and any other int
         * throws.
         */
        fun getSortClause(sort: Int): String? {
            return when (sort) {
                // A null aisle is replaced by 'ZZZZ', so items without a location sort after aisle
                // values that compare lower, such as digits. Ties fall back to title, size,
                // weekly-ad cached name, then freeform name.
                ShoppingListSort.AISLE_ASC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,IFNULL($PRODUCT_LOCATION_ALIAS.aisleNumber, 'ZZZZ') ASC, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "freeformlistitem.name"
                }
                // The leading "<> 'ZZZZ' DESC" term yields 1 for a known aisle and 0 for a missing
                // one, so unlocated items stay at the end. For example, aisles 'B', null and 'A'
                // come out as B, A, then null.
                ShoppingListSort.AISLE_DESC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,IFNULL($PRODUCT_LOCATION_ALIAS.aisleNumber, 'ZZZZ') <> 'ZZZZ' DESC, " +
                        "IFNULL($PRODUCT_LOCATION_ALIAS.aisleNumber, 'ZZZZ')  DESC, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "freeformlistitem.name"
                }
                // The category falls back from the catalog category to the weekly-ad cached
                // category and then to 'Other', so every row has a non-null key.
                ShoppingListSort.CATEGORY_ASC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,COALESCE($PRODUCT_CATALOG_CACHE_ALIAS.categoryName, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME}, " +
                        "'Other') ASC, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "freeformlistitem.name"
                }
                ShoppingListSort.CATEGORY_DESC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,COALESCE($PRODUCT_CATALOG_CACHE_ALIAS.categoryName, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME}, " +
                        "'Other') DESC, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "freeformlistitem.name"
                }
                // Sorts on the first non-null of freeform name, weekly-ad name and catalog title.
                // The value is lowercased so case does not affect order, and no tie-breakers
                // follow.
                ShoppingListSort.ALPHABETICAL_ASC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,LOWER(COALESCE(freeformlistitem.name, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title)) ASC"
                }
                ShoppingListSort.ALPHABETICAL_DESC.ordinal -> {
                    "shoppinglistitem.checkedStatus ASC,LOWER(COALESCE(freeformlistitem.name, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title)) DESC"
                }
                // Null leaves query without an ORDER BY.
                ShoppingListSort.INSTORE_STORE_LAYOUT_ASC.ordinal,
                ShoppingListSort.INSTORE_STORE_LAYOUT_DESC.ordinal -> null
                else -> throw IllegalArgumentException("Unable to get sort clause for $sort")
            }
        }
    }

    /**
     * Alias for the computed INSTR column in DEFAULT_PROJECTION.
     */
    private val WEEKLY_AD_ITEM_KEY_SEPARATOR_IDX = "weekly_ad_item_separator_idx"
    /**
     * The subquery groups by productUpc, which keeps one catalog row per UPC so duplicate cache
     * rows do not repeat a list item.
     */
    private val PRODUCT_CATALOG_JOIN_CLAUSE =
        """
                LEFT JOIN (
                    SELECT DISTINCT * FROM productCatalogCache
                    GROUP BY productUpc
                )
                    AS $PRODUCT_CATALOG_CACHE_ALIAS
                    ON $PRODUCT_CATALOG_CACHE_ALIAS.productUpc = shoppinglistitem.itemReferenceId
        """

    /**
     * Joined directly, so each matching family-tree row yields its own result row.
     */
    private val PRODUCT_FAMILY_TREE_JOIN_CLAUSE =
        " LEFT JOIN productFamilyTreeCache ON productFamilyTreeCache.upc = shoppinglistitem.itemReferenceId "
    /**
     * GROUP_CONCAT folds every fulfillment value for a UPC into one comma-separated
     * fulfillmentJoin string, giving one row per UPC.
     */
    private val PRODUCT_FULFILLMENT_JOIN_CLAUSE =
        """
                LEFT JOIN (
                    SELECT GROUP_CONCAT(fulfillment) as fulfillmentJoin,
                    upc
                    FROM productFulfillment
                    GROUP BY upc
                )
                    AS $PRODUCT_FULFILLMENT_CACHE_ALIAS
                    ON $PRODUCT_FULFILLMENT_CACHE_ALIAS.upc = shoppinglistitem.itemReferenceId
        """
    private val PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE =
        " LEFT JOIN productFulfillmentDetailCache on productFulfillmentDetailCache.upc = shoppinglistitem.itemReferenceId"

    /**
     * In SQLite, bare columns alongside min() come from the row holding the minimum. The aisle
     * fields therefore come from each UPC's lowest-rank location row.
     */
    private val PRODUCT_LOCATION_JOIN_CLAUSE =
        " LEFT JOIN (SELECT min(productLocationCache.rank), productLocationCache.upc, productLocationCache.aisleDesc, " +
            "productLocationCache.aisleNumber, productLocationCache.side, productLocationCache.bayInAisle, " +
            "productLocationCache.aisleSortValue FROM productLocationCache GROUP BY productLocationCache.upc) " +
            "AS $PRODUCT_LOCATION_ALIAS ON $PRODUCT_LOCATION_ALIAS.upc = shoppinglistitem.itemReferenceId "

    /**
     * Freeform items are matched by their name against itemReferenceId.
     */
    private val FREEFORM_ITEM_JOIN_CLAUSE =
        """
                LEFT JOIN freeformlistitem
                    ON freeformlistitem.name = shoppinglistitem.itemReferenceId
        """
    /**
     * The weekly-ad cache is keyed on the item's _id, not on itemReferenceId.
     */
    private val WEEKLY_AD_ITEM_CACHE_JOIN_CLAISE =
        """
                LEFT JOIN ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}
                    ON ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.REFERENCE_ID} = shoppinglistitem._id
        """.trimIndent()

    /**
     * The coupon joins start from the pcc alias, so they need the catalog join placed before them.
     * Coupon and special-savings rows are matched through mostRelevantCouponId.
     */
    private val TABLE_WITH_JOINS = "shoppinglistitem $PRODUCT_CATALOG_JOIN_CLAUSE $PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE $PRODUCT_LOCATION_JOIN_CLAUSE $PRODUCT_FULFILLMENT_JOIN_CLAUSE $PRODUCT_FAMILY_TREE_JOIN_CLAUSE $FREEFORM_ITEM_JOIN_CLAUSE $WEEKLY_AD_ITEM_CACHE_JOIN_CLAISE " +
        " LEFT OUTER JOIN productCoupon AS pc ON pcc.productUpc = pc.upc" +
        " LEFT OUTER JOIN coupon AS c ON pc.mostRelevantCouponId = c.couponId " +
        " LEFT OUTER JOIN mostRelevantCouponSpecialSavingsCache as specialSavings ON specialSavings.mostRelevantCouponSpecialSavingsCouponId=pc.mostRelevantCouponId"
    /**
     * "*" returns the columns of every joined table. INSTR gives the 1-based position of '::' in
     * itemReferenceId, or 0 when it is absent; "abc::42" gives 4.
     */
    private val DEFAULT_PROJECTION =
        arrayOf("*", "INSTR(shoppinglistitem.itemReferenceId, '::') AS $WEEKLY_AD_ITEM_KEY_SEPARATOR_IDX")

    override fun query(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        // The projection argument is not consulted: the tables and columns are always
        // TABLE_WITH_JOINS and DEFAULT_PROJECTION.
        val sqLiteQueryBuilder = SQLiteQueryBuilder()
        val finalSelectionArgs = ArrayList<String>()
        sqLiteQueryBuilder.tables = TABLE_WITH_JOINS
        // Arguments are copied only when selection is non-blank; otherwise an empty array is
        // passed.
        if (!selection.isNullOrBlank()) {
            selectionArgs?.forEach {
                finalSelectionArgs.add(it)
            }
        }
        return sqLiteQueryBuilder.query(
            db,
            DEFAULT_PROJECTION,
            selection,
            finalSelectionArgs.toTypedArray(),
            null,
            null,
            sortOrder
        )
    }

    override fun insert(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        initialValues: ContentValues
    ): Uri {
        // Writes to the bare table without joins. A failed insert returns -1, which becomes the
        // final URI segment "-1".
        val rowId: Long = db.insert(
            "shoppinglistitem",
            null,
            initialValues
        )
        return Uri.withAppendedPath(
            uri,
            rowId.toString()
        )
    }

    /**
     * Removes matching rows and returns their count, without notifying observers.
     */
    override fun delete(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        where: String?,
        whereArgs: Array<String>?
    ): Int = db.delete(
        "shoppinglistitem",
        where,
        whereArgs
    )

    /**
     * Returns the number of updated rows; no change notification is sent.
     */
    override fun update(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        values: ContentValues,
        where: String?,
        whereArgs: Array<String>?
    ): Int = db.update(
        "shoppinglistitem",
        values,
        where,
        whereArgs
    )

    override fun insertTable(): String = "shoppinglistitem"
}
