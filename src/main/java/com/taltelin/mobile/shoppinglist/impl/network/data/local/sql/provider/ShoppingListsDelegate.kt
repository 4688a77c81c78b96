/*
 * Routes content-provider query, insert, delete and update calls to the shopping list table. Each
 * method works on the database handed in by the caller and touches only
 * ShoppingListSQLSchema.TABLE. The uri picks no rows here: insert uses it only to build its result
 * and its error message. Selections, where clauses and sort order pass through unchanged.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListSQLSchema

/**
 * This class handles the insert, query, update, and delete operations for ShoppingLists.
 */
@StabilityInferred(parameters = 0)
class ShoppingListsDelegate : BaseContentProviderUriDatabaseDelegate() {

    override fun query(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        val sqb = SQLiteQueryBuilder()
        sqb.tables = ShoppingListSQLSchema.TABLE
        // Grouping and having are null, so rows come back ungrouped.
        return sqb.query(db, projection, selection, selectionArgs, null, null, sortOrder)
    }

    @Throws(SQLException::class)
    override fun insert(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        contentValues: ContentValues,
    ): Uri {
        val rowId = db.insert(ShoppingListSQLSchema.TABLE, null, contentValues)
        // SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as success;
        // for example, rowId 7 on uri .../lists yields .../lists/7.
        if (rowId > 0) {
            return Uri.withAppendedPath(uri, rowId.toString())
        }
        throw SQLException("Failed to insert row into $uri")
    }

    override fun delete(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?,
    ): Int {
        // Returns the count of deleted rows; a null where removes every row.
        return db.delete(ShoppingListSQLSchema.TABLE, where, whereArgs)
    }

    override fun update(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<String>?,
    ): Int {
        // Returns the count of changed rows; a null where updates every row.
        return db.update(ShoppingListSQLSchema.TABLE, values, where, whereArgs)
    }
}
