/*
 * Creates and upgrades the on-device SQLite store for shopping lists through one injected
 * singleton helper. onConfigure turns foreign keys on for every connection, and the item table's
 * cascade to its list row depends on that. onCreate builds three tables: lists, items and product
 * details. onUpgrade throws all three away and builds them again. The DAO in this document reads
 * and writes these tables through the helper's readable and writable databases, so its
 * ContentValues keys and cursor readers must match the column names and NOT NULL rules set here.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_CATEGORY_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_CATEGORY_NAME
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_IS_CHECKED
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_ITEM_NAME
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_ITEM_QTY
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_ITEM_REF_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_ITEM_TYPE
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_LIST_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_LIST_ITEM_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_PRODUCT_DETAIL
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_ACTIVE_LIST
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_BANNER_NAME
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_CREATED_VALUE
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_DEFAULT_LIST
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_ITEM_COUNT
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_LAST_SYNC
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_MODIFIED_BY
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_MODIFIED_VALUE
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_NAME
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_ROW_ID
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SHOPPING_LIST_VERSION_KEY
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SPECIAL_INSTRUCTIONS
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_SYNC_ACTION
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.COLUMN_WEEKLY_AD
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.TABLE_PRODUCT_DETAIL
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.TABLE_SHOPPING_LIST
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.TABLE_SHOPPING_LIST_ITEM
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabaseConstants.TIME_ZONE
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device's shopping list database: lists, their items and the products of product items,
 * under the table and column names of [ShoppingListDatabaseConstants]. Times (created, modified)
 * are kept as their value and time zone columns; weekly-ad details and products as JSON.
 */
@Singleton
class ShoppingListDatabase @Inject constructor(
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * SQLiteOpenHelper calls this only when no database file exists yet. Installs that already
     * have version 1 never run it again, so a column added here reaches them only through
     * onUpgrade and a higher DATABASE_VERSION.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // The autoincrement row id is the local key that items point at; the text list id column
        // is a separate value and may be null. Created and modified are each split into a value
        // column and a time-zone column under one prefix, and the DAO joins each pair back into
        // one ShoppingListTime. The active, default and sync-in-progress flags are INTEGER NOT
        // NULL and hold 1 or 0.
        db.execSQL(
            "CREATE TABLE $TABLE_SHOPPING_LIST (" +
                "$COLUMN_SHOPPING_LIST_ROW_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_SHOPPING_LIST_ID TEXT, " +
                "$COLUMN_SHOPPING_LIST_NAME TEXT NOT NULL, " +
                "$COLUMN_SHOPPING_LIST_LAST_SYNC INTEGER NOT NULL, " +
                "$COLUMN_SHOPPING_LIST_ACTIVE_LIST INTEGER NOT NULL, " +
                "$COLUMN_SHOPPING_LIST_DEFAULT_LIST INTEGER NOT NULL, " +
                "$COLUMN_SHOPPING_LIST_ITEM_COUNT INTEGER NOT NULL, " +
                "$COLUMN_SHOPPING_LIST_BANNER_NAME TEXT, " +
                "${COLUMN_SHOPPING_LIST_CREATED_VALUE}value TEXT, " +
                "${COLUMN_SHOPPING_LIST_CREATED_VALUE}$TIME_ZONE TEXT, " +
                "${COLUMN_SHOPPING_LIST_MODIFIED_VALUE}value TEXT, " +
                "${COLUMN_SHOPPING_LIST_MODIFIED_VALUE}$TIME_ZONE TEXT, " +
                "$COLUMN_SHOPPING_LIST_VERSION_KEY TEXT, " +
                "$COLUMN_SHOPPING_LIST_MODIFIED_BY TEXT, " +
                "$COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS INTEGER NOT NULL)"
        )
        // The list id column must hold an existing list row id, so inserting an item for a missing
        // list fails. With foreign keys on, deleting a list row deletes its items too. The item id
        // autoincrements, so ordering by it follows insertion order.
        db.execSQL(
            "CREATE TABLE $TABLE_SHOPPING_LIST_ITEM (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_LIST_ITEM_ID TEXT, " +
                "$COLUMN_LIST_ID INTEGER NOT NULL REFERENCES $TABLE_SHOPPING_LIST($COLUMN_SHOPPING_LIST_ROW_ID) ON DELETE CASCADE, " +
                "$COLUMN_ITEM_QTY INTEGER NOT NULL, " +
                "$COLUMN_SPECIAL_INSTRUCTIONS TEXT, " +
                "$COLUMN_ITEM_REF_ID TEXT NOT NULL, " +
                "$COLUMN_IS_CHECKED INTEGER NOT NULL, " +
                "$COLUMN_SYNC_ACTION INTEGER NOT NULL, " +
                "$COLUMN_ITEM_TYPE TEXT NOT NULL, " +
                "$COLUMN_CATEGORY_NAME TEXT NOT NULL, " +
                "$COLUMN_CATEGORY_ID TEXT NOT NULL, " +
                "$COLUMN_ITEM_NAME TEXT NOT NULL, " +
                "$COLUMN_WEEKLY_AD TEXT)"
        )
        // Product rows are keyed by upc alone and have no foreign key to items, so removing items
        // or lists leaves them in place. The product and its locations are stored as JSON text.
        db.execSQL(
            "CREATE TABLE $TABLE_PRODUCT_DETAIL (" +
                "${COLUMN_PRODUCT_DETAIL}upc TEXT PRIMARY KEY, " +
                "${COLUMN_PRODUCT_DETAIL}product TEXT NOT NULL, " +
                "${COLUMN_PRODUCT_DETAIL}locations TEXT)"
        )
    }

    /**
     * SQLite leaves foreign keys off by default, and the setting holds per connection.
     * SQLiteOpenHelper calls onConfigure each time it opens the database, before onCreate or
     * onUpgrade, so the item table's cascade is in force on every open.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    /**
     * Any version change discards every list, item and product stored on the device, including
     * local changes not yet synced, then rebuilds an empty schema. oldVersion and newVersion are
     * never consulted.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_PRODUCT_DETAIL")
        // The item table goes before the list table it references, so dropping the lists has no
        // child rows left to cascade into.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_SHOPPING_LIST_ITEM")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_SHOPPING_LIST")
        // Makes the tables again with the current schema.
        onCreate(db)
    }

    companion object {
        /**
         * Name of the database file in the app's database directory; changing it starts a new,
         * empty file and leaves the old one behind.
         */
        const val DATABASE_NAME = "shopping_list_database"
        /**
         * Raising this from 1 makes SQLiteOpenHelper call onUpgrade on existing installs, which
         * wipes all local data. A lower number than the installed one is not handled here and
         * falls to the helper's default downgrade behaviour.
         */
        const val DATABASE_VERSION = 1
    }
}
