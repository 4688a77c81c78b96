/*
 * Maps lists, items and product details between rows of ShoppingListDatabase and entity classes by
 * hand, using ContentValues to write, cursors to read and Gson for the JSON columns. Item reads
 * also join each product item to its product row by the item's reference id, which is the
 * product's upc. Writes that must land together go through setActiveShoppingList's own transaction
 * or through inTransaction. Both of those signal the change counter only after the transaction
 * ends, so flow collectors re-read a finished state.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao

import android.content.ContentValues
import android.database.Cursor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants as C
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ProductDetailEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ProductLocationEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Reads and writes the lists, items and products of [ShoppingListDatabase]. [changes] moves on
 * with every write, so the flows of items read again.
 */
@Singleton
class ShoppingListDao @Inject constructor(
    private val database: ShoppingListDatabase
) {
    /**
     * One Gson instance turns products, product locations and weekly-ad items into the JSON text
     * stored in their columns, and back again.
     */
    private val gson = Gson()
    /**
     * Only the counter's changes matter, never its value. A StateFlow gives each new collector the
     * current value at once and skips values a slow collector missed, so each flow below queries
     * on start and then once per change it sees.
     */
    private val changes = MutableStateFlow(0L)

    // Lists

    fun insertShoppingList(list: ShoppingListEntity): Long =
        database.writableDatabase.insertOrThrow(C.TABLE_SHOPPING_LIST, null, list.toValues()).also { changed() }

    /**
     * The row is matched by row id. The row id is not among the written values, so it stays as it
     * was. changed() runs even when no row matched.
     */
    fun updateShoppingList(list: ShoppingListEntity) {
        database.writableDatabase.update(
            C.TABLE_SHOPPING_LIST, list.toValues(), "${C.COLUMN_SHOPPING_LIST_ROW_ID} = ?", arrayOf(list.rowId.toString())
        )
        changed()
    }

    fun deleteShoppingList(rowId: Long) {
        // With foreign keys on, the list's item rows are deleted along with it; its product detail
        // rows stay.
        database.writableDatabase.delete(C.TABLE_SHOPPING_LIST, "${C.COLUMN_SHOPPING_LIST_ROW_ID} = ?", arrayOf(rowId.toString()))
        changed()
    }

    fun deleteAllShoppingLists() {
        // A null where clause deletes every list row, and the cascade then deletes every item row
        // too.
        database.writableDatabase.delete(C.TABLE_SHOPPING_LIST, null, null)
        changed()
    }

    fun getShoppingList(rowId: Long): ShoppingListEntity? =
        queryLists("${C.COLUMN_SHOPPING_LIST_ROW_ID} = ?", arrayOf(rowId.toString())).firstOrNull()

    fun getShoppingListById(shoppingListId: String): ShoppingListEntity? =
        queryLists("${C.COLUMN_SHOPPING_LIST_ID} = ?", arrayOf(shoppingListId)).firstOrNull()

    /**
     * Active is stored as 1 or 0, so this picks rows whose flag is set. If more than one were
     * active, the first by name would win.
     */
    fun getActiveShoppingList(): ShoppingListEntity? =
        queryLists("${C.COLUMN_SHOPPING_LIST_ACTIVE_LIST} = 1", emptyArray()).firstOrNull()

    /** Every list, by name. */
    fun getAllShoppingLists(): List<ShoppingListEntity> = queryLists(null, emptyArray())

    /**
     * Counts by loading and mapping every list row.
     */
    fun getShoppingListCount(): Int = getAllShoppingLists().size

    /** Makes the list of [rowId] the only active one. */
    fun setActiveShoppingList(rowId: Long) {
        val db = database.writableDatabase
        // Both updates run in one transaction, so either the chosen list becomes the only active
        // one or nothing changes.
        db.beginTransaction()
        try {
            // Clears the flag on every row first; if rowId matches no row, this leaves no list
            // active.
            db.update(C.TABLE_SHOPPING_LIST, ContentValues().apply { put(C.COLUMN_SHOPPING_LIST_ACTIVE_LIST, false) }, null, null)
            db.update(
                C.TABLE_SHOPPING_LIST, ContentValues().apply { put(C.COLUMN_SHOPPING_LIST_ACTIVE_LIST, true) },
                "${C.COLUMN_SHOPPING_LIST_ROW_ID} = ?", arrayOf(rowId.toString())
            )
            db.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls both updates back. An
            // exception also skips changed() below.
            db.endTransaction()
        }
        changed()
    }

    /** Runs [block] as one transaction, so readers see the items from before it or after it, never half of it. */
    fun <T> inTransaction(block: () -> T): T {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            // The block's result is passed through. If block throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every write made inside it. Android binds a
            // transaction to the calling thread, so this DAO's own write methods join it when
            // block calls them on that thread.
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            // Runs after commit and after rollback alike, so flows re-read whatever state the
            // database ended in.
            changed()
        }
    }

    // Items

    fun insertShoppingListItem(item: ShoppingListItemEntity): Long =
        database.writableDatabase.insertOrThrow(C.TABLE_SHOPPING_LIST_ITEM, null, item.toValues()).also { changed() }

    /**
     * The row is matched by row id, and every other column is rewritten from the entity.
     */
    fun updateShoppingListItem(item: ShoppingListItemEntity) {
        database.writableDatabase.update(
            C.TABLE_SHOPPING_LIST_ITEM, item.toValues(), "${C.COLUMN_ID} = ?", arrayOf(item.rowId.toString())
        )
        changed()
    }

    /**
     * Deletes the row itself. An item kept with the DELETE sync action stays in the table instead,
     * and only getShoppingListItems hides it.
     */
    fun removeShoppingListItem(item: ShoppingListItemEntity) {
        database.writableDatabase.delete(C.TABLE_SHOPPING_LIST_ITEM, "${C.COLUMN_ID} = ?", arrayOf(item.rowId.toString()))
        changed()
    }

    /**
     * Deletes every item of the list whatever its sync action, including changes the server has
     * not yet received.
     */
    fun removeAllShoppingListItems(listRowId: Long) {
        database.writableDatabase.delete(C.TABLE_SHOPPING_LIST_ITEM, "${C.COLUMN_LIST_ID} = ?", arrayOf(listRowId.toString()))
        changed()
    }

    /** The items of a list that are not waiting to be deleted, in the order they were added. */
    fun getShoppingListItems(listRowId: Long): List<ShoppingListItemDetail> = queryItems(
        "${C.COLUMN_LIST_ID} = ? AND ${C.COLUMN_SYNC_ACTION} <> ?",
        arrayOf(listRowId.toString(), ShoppingListItemSyncAction.DELETE.value.toString())
    )

    /** The items of a list that the server has yet to learn about, deletions included. */
    fun getShoppingListItemsToSync(listRowId: Long): List<ShoppingListItemDetail> = queryItems(
        "${C.COLUMN_LIST_ID} = ? AND ${C.COLUMN_SYNC_ACTION} <> ?",
        arrayOf(listRowId.toString(), ShoppingListItemSyncAction.SYNCED.value.toString())
    )

    /**
     * Re-runs this list's query after a write to any table, not only after writes to this list's
     * items. The query runs in whatever context collects the flow.
     */
    fun getShoppingListItemsFlow(listRowId: Long): Flow<List<ShoppingListItemDetail>> =
        changes.map { getShoppingListItems(listRowId) }

    fun getShoppingListCountFlow(): Flow<Int> = changes.map { getShoppingListCount() }

    // Products

    fun insertProductDetail(productDetail: ProductDetailEntity) {
        // Keyed by upc, so a second insert for the same upc replaces the whole row, product and
        // locations alike.
        database.writableDatabase.insertWithOnConflict(
            C.TABLE_PRODUCT_DETAIL, null,
            ContentValues().apply {
                put("${C.COLUMN_PRODUCT_DETAIL}upc", productDetail.upc)
                put("${C.COLUMN_PRODUCT_DETAIL}product", gson.toJson(productDetail.product))
                // A null locations list is stored as SQL NULL, and getProductDetail reads it back
                // as null, not as an empty list.
                put("${C.COLUMN_PRODUCT_DETAIL}locations", productDetail.productLocations?.let { gson.toJson(it) })
            },
            android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
        )
        changed()
    }

    /**
     * Returns null when no row has this upc. queryItems calls this once for each product item.
     */
    fun getProductDetail(upc: String): ProductDetailEntity? =
        database.readableDatabase.query(
            C.TABLE_PRODUCT_DETAIL, null, "${C.COLUMN_PRODUCT_DETAIL}upc = ?", arrayOf(upc), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            ProductDetailEntity(
                upc = upc,
                product = gson.fromJson(cursor.string("${C.COLUMN_PRODUCT_DETAIL}product"), EnrichedProduct::class.java),
                productLocations = cursor.string("${C.COLUMN_PRODUCT_DETAIL}locations")?.let {
                    // Generics are erased at runtime, so a plain Class cannot carry the element
                    // type; the TypeToken does. Without it, Gson would build maps instead of
                    // ProductLocationEntity objects.
                    gson.fromJson<List<ProductLocationEntity>>(it, object : TypeToken<List<ProductLocationEntity>>() {}.type)
                }
            )
        }

    private fun changed() {
        changes.value = changes.value + 1
    }

    /**
     * generateSequence stops at the first null, which comes when the cursor has no rows left. use
     * closes the cursor after toList has read every row. Rows are sorted by name, and the
     * single-list getters take the first of that order.
     */
    private fun queryLists(selection: String?, args: Array<String>): List<ShoppingListEntity> =
        database.readableDatabase.query(
            C.TABLE_SHOPPING_LIST, null, selection, args, null, null, "${C.COLUMN_SHOPPING_LIST_NAME} ASC"
        ).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toShoppingListEntity() else null }.toList()
        }

    /**
     * Item ids autoincrement, so ascending id is insertion order. The cursor is closed before the
     * product lookups in map run.
     */
    private fun queryItems(selection: String, args: Array<String>): List<ShoppingListItemDetail> =
        database.readableDatabase.query(
            C.TABLE_SHOPPING_LIST_ITEM, null, selection, args, null, null, "${C.COLUMN_ID} ASC"
        ).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toShoppingListItemEntity() else null }.toList()
        }.map { item ->
            val isProduct = item.shoppingListItemType == ShoppingListItemType.PRODUCT.value
            // A product item gets its product row by reference id. A missing row gives a null
            // detail, and so does any other item type. Example: a list of three product items and
            // one freeform item costs one item query plus three product queries.
            ShoppingListItemDetail(item, if (isProduct) getProductDetail(item.itemReferenceId) else null)
        }

    /**
     * Row id is left out, so an insert gets a fresh autoincrement id and an update keeps the
     * existing one.
     */
    private fun ShoppingListEntity.toValues() = ContentValues().apply {
        put(C.COLUMN_SHOPPING_LIST_ID, shoppingListId)
        put(C.COLUMN_SHOPPING_LIST_NAME, name)
        put(C.COLUMN_SHOPPING_LIST_LAST_SYNC, lastSync)
        put(C.COLUMN_SHOPPING_LIST_ACTIVE_LIST, activeList)
        put(C.COLUMN_SHOPPING_LIST_DEFAULT_LIST, defaultList)
        put(C.COLUMN_SHOPPING_LIST_ITEM_COUNT, itemCount)
        put(C.COLUMN_SHOPPING_LIST_BANNER_NAME, bannerName)
        // A null created time writes NULL to both its value and zone columns, and time() reads
        // that pair back as null.
        put("${C.COLUMN_SHOPPING_LIST_CREATED_VALUE}value", created?.value)
        put("${C.COLUMN_SHOPPING_LIST_CREATED_VALUE}${C.TIME_ZONE}", created?.timezone)
        put("${C.COLUMN_SHOPPING_LIST_MODIFIED_VALUE}value", modified?.value)
        put("${C.COLUMN_SHOPPING_LIST_MODIFIED_VALUE}${C.TIME_ZONE}", modified?.timezone)
        put(C.COLUMN_SHOPPING_LIST_VERSION_KEY, versionKey)
        put(C.COLUMN_SHOPPING_LIST_MODIFIED_BY, modifiedBy)
        put(C.COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS, syncInProgress)
    }

    private fun ShoppingListItemEntity.toValues() = ContentValues().apply {
        put(C.COLUMN_LIST_ITEM_ID, listItemId)
        // This must name an existing list row id; otherwise the foreign key makes insertOrThrow
        // throw.
        put(C.COLUMN_LIST_ID, listId)
        put(C.COLUMN_ITEM_QTY, quantity)
        put(C.COLUMN_SPECIAL_INSTRUCTIONS, specialInstructions)
        put(C.COLUMN_ITEM_REF_ID, itemReferenceId)
        put(C.COLUMN_IS_CHECKED, isChecked)
        put(C.COLUMN_SYNC_ACTION, syncAction)
        put(C.COLUMN_ITEM_TYPE, shoppingListItemType)
        put(C.COLUMN_CATEGORY_NAME, shoppingCategoryName)
        put(C.COLUMN_CATEGORY_ID, shoppingListItemCategoryId)
        put(C.COLUMN_ITEM_NAME, name)
        // Weekly-ad details are stored as JSON, or as NULL when absent.
        put(C.COLUMN_WEEKLY_AD, weeklyAdItem?.let { gson.toJson(it) })
    }

    /**
     * Any non-zero flag reads back as true; a NULL name or list id comes back as an empty string
     * or null respectively.
     */
    private fun Cursor.toShoppingListEntity() = ShoppingListEntity(
        rowId = long(C.COLUMN_SHOPPING_LIST_ROW_ID),
        shoppingListId = string(C.COLUMN_SHOPPING_LIST_ID),
        name = string(C.COLUMN_SHOPPING_LIST_NAME).orEmpty(),
        lastSync = long(C.COLUMN_SHOPPING_LIST_LAST_SYNC),
        activeList = long(C.COLUMN_SHOPPING_LIST_ACTIVE_LIST) != 0L,
        defaultList = long(C.COLUMN_SHOPPING_LIST_DEFAULT_LIST) != 0L,
        itemCount = long(C.COLUMN_SHOPPING_LIST_ITEM_COUNT).toInt(),
        bannerName = string(C.COLUMN_SHOPPING_LIST_BANNER_NAME),
        created = time("${C.COLUMN_SHOPPING_LIST_CREATED_VALUE}value", "${C.COLUMN_SHOPPING_LIST_CREATED_VALUE}${C.TIME_ZONE}"),
        modified = time("${C.COLUMN_SHOPPING_LIST_MODIFIED_VALUE}value", "${C.COLUMN_SHOPPING_LIST_MODIFIED_VALUE}${C.TIME_ZONE}"),
        versionKey = string(C.COLUMN_SHOPPING_LIST_VERSION_KEY),
        modifiedBy = string(C.COLUMN_SHOPPING_LIST_MODIFIED_BY),
        syncInProgress = long(C.COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS) != 0L
    )

    private fun Cursor.toShoppingListItemEntity() = ShoppingListItemEntity(
        rowId = long(C.COLUMN_ID).toInt(),
        listItemId = string(C.COLUMN_LIST_ITEM_ID),
        listId = long(C.COLUMN_LIST_ID),
        quantity = long(C.COLUMN_ITEM_QTY).toInt(),
        specialInstructions = string(C.COLUMN_SPECIAL_INSTRUCTIONS),
        itemReferenceId = string(C.COLUMN_ITEM_REF_ID).orEmpty(),
        isChecked = long(C.COLUMN_IS_CHECKED) != 0L,
        syncAction = long(C.COLUMN_SYNC_ACTION).toInt(),
        shoppingListItemType = string(C.COLUMN_ITEM_TYPE).orEmpty(),
        shoppingCategoryName = string(C.COLUMN_CATEGORY_NAME).orEmpty(),
        shoppingListItemCategoryId = string(C.COLUMN_CATEGORY_ID) ?: "0",
        name = string(C.COLUMN_ITEM_NAME).orEmpty(),
        weeklyAdItem = string(C.COLUMN_WEEKLY_AD)?.let { gson.fromJson(it, ShoppingListWeeklyAdProjection::class.java) }
    )

    private fun Cursor.time(valueColumn: String, zoneColumn: String): ShoppingListTime? {
        val value = string(valueColumn)
        val zone = string(zoneColumn)
        // Gives null only when both columns are NULL. If just one is set, the other stays null
        // inside the ShoppingListTime; for example, a value with a NULL zone gives a time whose
        // zone is null. The zone is passed first, then the value.
        return if (value == null && zone == null) null else ShoppingListTime(zone, value)
    }

    /**
     * Throws IllegalArgumentException when the cursor lacks the column. NULL is checked first, so
     * it comes back as null.
     */
    private fun Cursor.string(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * Every column read through this is a primary key or NOT NULL in the schema, so it never meets
     * a NULL.
     */
    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
}
