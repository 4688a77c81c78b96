/*
 * Defines the shoppinglist SQLite table for the app's content provider: its column names, create
 * and drop statements, a URI builder, and a mapping from a ShoppingList model to ContentValues.
 * SQLSchema calls the overrides to get the create and drop SQL, to seed the table, and to register
 * ShoppingListsDelegate under the table's path. The companion constants are used both in the
 * CREATE statement and when filling ContentValues, so renaming a column constant changes it in
 * both places. populateInitialData depends on toContentValues, which writes every column except
 * the _id row key, date created and notes.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListsDelegate

/**
 * SQL version of the shopping list schema.
 *
 */
internal class ShoppingListSQLSchema : SQLSchema() {

    /**
     * The column names are plain strings shared by the CREATE statement and toContentValues. The
     * table keeps an autoincrement _id separate from the text shoppinglistId, so a list's own id
     * is not the row key and has no unique constraint. Only the name is required with no default.
     * The three boolean flag columns and the item count are not null, but fall back to 0 when an
     * insert leaves them out.
     */
    companion object {
        /**
         * table name.
         */
        val TABLE = "shoppinglist"

        /**
         * column names.
         */
        val SHOPPING_LIST_ID = "shoppinglistId"

        /**
         * column name.
         */
        val SHOPPING_LIST_DATE_CREATED = "shoppinglistDateCreated"

        /**
         * column name.
         */
        val SHOPPING_LIST_NAME = "shoppinglistName"

        /**
         * column name.
         */
        val SHOPPING_LIST_NOTES = "shoppinglistNotes"

        /**
         * column name.
         */
        val SHOPPING_LIST_LAST_SYNC = "shoppingListLastSync"

        /**
         * column name.
         */
        val SHOPPING_LIST_NEXT_SYNC = "shoppinglistNextSync"

        /**
         * column name.
         */
        val SHOPPING_LIST_SYNC_IN_PROGRESS = "shoppinglistSyncInProgress"

        /**
         * column name.
         */
        val SHOPPING_LIST_DEFAULT_LIST = "shoppinglistDefaultList"

        /**
         * column name.
         */
        val SHOPPING_LIST_ACTIVE_LIST = "shoppinglistActiveList"

        /**
         * column name.
         */
        val SHOPPING_LIST_ITEM_COUNT = "shoppinglistItemCount"

        /**
         * column name.
         */
        val SHOPPING_LIST_VERSION_KEY = "shoppingListVersionKey"

        /**
         * column name.
         */
        val SHOPPING_LIST_BANNER_NAME = "shoppingListVBannerName"

        /**
         * column name.
         */
        val SHOPPING_LIST_MODIFIED_BY = "shoppingListModifiedBy"

        /**
         * column name
         */
        val SHOPPING_LIST_CREATED_TIMEZONE = "shoppingListCreatedTimeZone"

        /**
         * column name
         */
        val SHOPPING_LIST_CREATED_VALUE = "shoppingListCreatedValue"

        /**
         * column name
         */
        val SHOPPING_LIST_MODIFIED_TIMEZONE = "shoppingListModifiedTimeZone"

        /**
         * column name
         */
        val SHOPPING_LIST_MODIFIED_VALUE = "shoppingListModifiedValue"

        /**
         * content db root object name.
         */
        private val CONTENT_ROOT_SHOPPINGLISTS = TABLE

        /**
         * shopping lists path.
         */
        val CONTENT_PATH_SHOPPINGLISTS = TABLE

        /**
         * create table string.
         */
        private val CREATE_SHOPPINGLIST_TABLE =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$SHOPPING_LIST_ID text," +
                "$SHOPPING_LIST_DATE_CREATED integer," +
                "$SHOPPING_LIST_NAME text not null," +
                "$SHOPPING_LIST_NOTES text," +
                "$SHOPPING_LIST_LAST_SYNC integer," +
                "$SHOPPING_LIST_NEXT_SYNC integer," +
                "$SHOPPING_LIST_SYNC_IN_PROGRESS boolean not null default 0," +
                "$SHOPPING_LIST_DEFAULT_LIST boolean not null default 0," +
                "$SHOPPING_LIST_ACTIVE_LIST boolean not null default 0," +
                "$SHOPPING_LIST_ITEM_COUNT integer not null default 0," +
                "$SHOPPING_LIST_VERSION_KEY text," +
                "$SHOPPING_LIST_BANNER_NAME text," +
                "$SHOPPING_LIST_MODIFIED_BY text," +
                "$SHOPPING_LIST_CREATED_TIMEZONE text," +
                "$SHOPPING_LIST_CREATED_VALUE text," +
                "$SHOPPING_LIST_MODIFIED_TIMEZONE text," +
                "$SHOPPING_LIST_MODIFIED_VALUE text);"

        /**
         * drop table string.
         */
        private val DROP_SHOPPINGLIST_TABLE = "DROP TABLE IF EXISTS $TABLE"

        /**
         * Builds the provider URI from the same path string that registerDelegates passes to
         * addDelegate, so the URI and the delegate registration rest on one value.
         */
        fun buildUriForShoppingLists(): Uri = ApplicationContentProvider
            .buildUri(
                CONTENT_PATH_SHOPPINGLISTS
            )
    }

    override fun getCreateSQL(): String {
        return CREATE_SHOPPINGLIST_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_SHOPPINGLIST_TABLE
    }

    /**
     * Seeds a new table with one row built from a default-constructed ShoppingList, and the
     * context parameter is not used. SQLiteDatabase.insert reports failure by returning -1 rather
     * than throwing, and that result is not checked here.
     */
    override fun populateInitialData(
        context: Context?,
        db: SQLiteDatabase
    ) {
        val defaultShoppingList = ShoppingList()

        db.insert(TABLE, null, toContentValues(defaultShoppingList))
    }

    /**
     * Binds CONTENT_PATH_SHOPPINGLISTS, which equals the table name, to a new
     * ShoppingListsDelegate.
     */
    override fun registerDelegates() {
        addDelegate(
            CONTENT_PATH_SHOPPINGLISTS,
            ShoppingListsDelegate()
        )
    }

    /**
     * convert the shopping list to ContentValues.
     */
    fun toContentValues(shoppingList: ShoppingList): ContentValues {
        // Each key comes from a companion constant, so each put lines up with a column in
        // CREATE_SHOPPINGLIST_TABLE. The date created and notes columns are never put, so a row
        // inserted from this map stores NULL there.
        return ContentValues().apply {
            put(
                SHOPPING_LIST_ID,
                shoppingList.shoppingListId
            )
            put(
                SHOPPING_LIST_NAME,
                shoppingList.name
            )
            // lastSync and nextSync are dereferenced without a null check, and their .time values
            // go into the integer sync columns.
            put(
                SHOPPING_LIST_LAST_SYNC,
                shoppingList.lastSync.time
            )
            put(
                SHOPPING_LIST_NEXT_SYNC,
                shoppingList.nextSync.time
            )
            // ContentValues stores Boolean values as 1 or 0, which matches the boolean columns'
            // default of 0.
            put(
                SHOPPING_LIST_SYNC_IN_PROGRESS,
                shoppingList.syncInProgress
            )
            put(
                SHOPPING_LIST_DEFAULT_LIST,
                shoppingList.defaultList
            )
            put(
                SHOPPING_LIST_ACTIVE_LIST,
                shoppingList.activeList
            )
            put(
                SHOPPING_LIST_ITEM_COUNT,
                shoppingList.itemCount
            )
            put(
                SHOPPING_LIST_VERSION_KEY,
                shoppingList.versionKey
            )
            put(
                SHOPPING_LIST_BANNER_NAME,
                shoppingList.bannerName
            )
            put(
                SHOPPING_LIST_MODIFIED_BY,
                shoppingList.modifiedBy
            )
            // The created and modified pairs use safe calls. When the created or modified object
            // is missing, both of its columns receive NULL instead of the call throwing.
            put(
                SHOPPING_LIST_CREATED_TIMEZONE,
                shoppingList.created?.timezone
            )
            put(
                SHOPPING_LIST_CREATED_VALUE,
                shoppingList.created?.value
            )
            put(
                SHOPPING_LIST_MODIFIED_TIMEZONE,
                shoppingList.modified?.timezone
            )
            put(
                SHOPPING_LIST_MODIFIED_VALUE,
                shoppingList.modified?.value
            )
        }
    }

    /**
     * Returns a fixed integer that this schema reports to SQLSchema. It changes only when this
     * literal is edited.
     */
    override fun getLastUpdate(): Int {
        return 2020042101
    }
}
