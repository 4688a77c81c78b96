/*
 * Defines the item cache table and routes two URI shapes to one delegate. The items root serves
 * inserts, deletes, updates and unfiltered queries; itemsUi/<division>/<store> serves reads
 * limited to one division. Item builds both URIs and the ContentValues, whose keys must match the
 * column constants here. The query reads neither the store segment nor the query parameters.
 */
package com.taltelin.mobile.itemcache.sql

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.BaseColumns
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate
import com.taltelin.mobile.provider.SQLSchema

/**
 * The item cache table: one row per cached product of a source (such as the shopper's usual
 * items) and division. The ui uri reads the rows of the division that it names.
 */
class ItemSQLSchema : SQLSchema() {

    override fun registerDelegates() {
        addDelegate(ApplicationContentProvider.buildPath(CONTENT_ROOT, ""), ItemUriDelegate())
        // The two wildcards take the division and store segments that Item.buildUriForItemsUi
        // appends.
        addDelegate(ApplicationContentProvider.buildPath(CONTENT_ROOT_UI, "/*/*"), ItemUriDelegate())
    }

    /**
     * Only productUpc is declared not null, so SQLite rejects a row without a UPC.
     */
    override fun getCreateSQL(): String = "CREATE TABLE $TABLE (" +
        "${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT, $UPC text not null, $SOURCE text, " +
        "$DIVISION text, $RANK integer, $PZN_TAG text, $IMPRESSION_ID text, $MONETIZATION_PAYLOAD text)"

    override fun getDropSQL(): String = "DROP TABLE IF EXISTS $TABLE"

    override fun getLastUpdate(): Int = 2126121501

    private class ItemUriDelegate : BulkContentProviderUriDatabaseDelegate() {
        override fun insertTable(): String = TABLE

        /**
         * Returns the request uri, not a row uri, whatever the insert's outcome.
         */
        override fun insert(contentProvider: ContentProvider, db: SQLiteDatabase, uri: Uri, initialValues: ContentValues?): Uri {
            db.insert(TABLE, null, initialValues)
            return uri
        }

        /**
         * A null where deletes every row, as Item.deleteAllItems does.
         */
        override fun delete(contentProvider: ContentProvider, db: SQLiteDatabase, uri: Uri, where: String?, whereArgs: Array<String>?): Int =
            db.delete(TABLE, where, whereArgs)

        override fun update(
            contentProvider: ContentProvider,
            db: SQLiteDatabase,
            uri: Uri,
            values: ContentValues?,
            where: String?,
            whereArgs: Array<String>?,
        ): Int = db.update(TABLE, values, where, whereArgs)

        /**
         * Paths whose first segment is not itemsUi, or that lack a second segment, query the whole
         * table unchanged.
         */
        override fun query(
            contentProvider: ContentProvider,
            db: SQLiteDatabase,
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?,
        ): Cursor {
            // The ui uri (itemsUi/<division>/<store>) keeps the rows of its division.
            val division = uri.pathSegments.takeIf { it.firstOrNull() == CONTENT_ROOT_UI }?.getOrNull(1)
                ?: return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)
            // The caller's selection is parenthesized so an OR inside it cannot escape the
            // division filter. For example, "a = ? OR b = ?" becomes "itemDivisionNumber = ? AND
            // (a = ? OR b = ?)".
            val where = listOfNotNull("$DIVISION = ?", selection?.let { "($it)" }).joinToString(" AND ")
            // The division argument comes first to match the first placeholder. For division 014
            // and args [x, y], the args become [014, x, y].
            val args = arrayOf(division) + selectionArgs.orEmpty()
            return db.query(TABLE, projection, where, args, null, null, sortOrder)
        }
    }

    /**
     * The column names are shared with Item.toInsertContentValues. Renaming one here changes the
     * table getCreateSQL builds and the keys inserts must use.
     */
    companion object {
        const val TABLE = "itemCache"
        const val CONTENT_ROOT = "items"
        const val CONTENT_ROOT_UI = "itemsUi"
        const val UPC = "productUpc"
        const val SOURCE = "itemSource"
        const val DIVISION = "itemDivisionNumber"
        const val RANK = "itemRank"
        const val PZN_TAG = "pznTag"
        const val IMPRESSION_ID = "impressionId"
        const val MONETIZATION_PAYLOAD = "monetizationPayload"
    }
}
