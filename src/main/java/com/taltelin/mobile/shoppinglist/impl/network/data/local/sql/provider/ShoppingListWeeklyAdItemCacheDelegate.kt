/*
 * Handles insert and delete for the weekly-ad item cache table named by
 * ShoppingListWeeklyAdItemCacheSQLSchema.TABLE. Insert returns the caller's URI with the new row
 * id appended. It turns a missing database or a failed write into an SQLException. Delete passes
 * the caller's selection straight to SQLiteDatabase.delete.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema

/**
 * A class to perform the database operations.
 *
 * @see BaseContentProviderUriDatabaseDelegate
 */
@StabilityInferred(parameters = 0)
internal class ShoppingListWeeklyAdItemCacheDelegate : BaseContentProviderUriDatabaseDelegate() {

    override fun insert(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri {
        // SQLiteDatabase.insert returns -1 on failure, and then an SQLException is thrown.
        val rowId: Long? = db?.insert(
            ShoppingListWeeklyAdItemCacheSQLSchema.TABLE,
            null,
            initialValues
        )
        // A null id means db was null, and -1 means the insert failed. Both cases throw, so a
        // returned URI always carries a real row id, e.g. "/12".
        if (rowId == null || rowId == -1L) {
            throw SQLException("Failed to insert row into $uri")
        }
        return Uri.withAppendedPath(
            uri,
            rowId.toString()
        )
    }

    /**
     * Returns the number of deleted rows; no change notification is sent here.
     */
    override fun delete(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int = db.delete(
        ShoppingListWeeklyAdItemCacheSQLSchema.TABLE,
        where,
        whereArgs
    )
}
