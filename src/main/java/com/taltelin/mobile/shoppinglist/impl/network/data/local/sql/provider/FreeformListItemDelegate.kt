/*
 * Passes content-provider query, insert and delete calls for the freeformlistitem table straight
 * to the given SQLiteDatabase. Query and delete take the caller's selection and arguments
 * unchanged. Insert returns the caller's URI with the new row id appended. Delete also notifies
 * observers of the URI through the provider's content resolver.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate

@StabilityInferred(parameters = 0)
internal class FreeformListItemDelegate : BaseContentProviderUriDatabaseDelegate() {

    /**
     * Passing null as the column list makes SQLite return every column of freeformlistitem. No
     * grouping or having is applied, and sortOrder is used exactly as given.
     */
    override fun query(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor = db.query(
        "freeformlistitem",
        null,
        selection,
        selectionArgs,
        null,
        null,
        sortOrder
    )

    override fun insert(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri {

        // The id is null when db is null. SQLiteDatabase.insert returns -1 when the row cannot be
        // written.
        val rowId: Long? = db?.insert(
            "freeformlistitem",
            null,
            initialValues
        )
        // The id becomes the URI's last path segment; for row id 7 the returned URI ends in "/7".
        val tempUri: Uri = Uri.withAppendedPath(
            uri,
            rowId.toString()
        )

        return tempUri
    }

    override fun delete(
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        val rows = db.delete(
            "freeformlistitem",
            where,
            whereArgs
        )
        // Observers are notified only after the delete has run and only when a URI is given. The
        // notice is sent even when zero rows matched, and is skipped when the provider has no
        // context.
        if (uri != null) {
            contentProvider.context?.contentResolver?.notifyChange(
                uri,
                null
            )
        }
        return rows
    }
}
