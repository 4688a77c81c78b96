/*
 * Serves every content uri of the app from one SQLite database made up of the injected schemas'
 * tables. Each schema's path to delegate entries go into a UriMatcher whose match code is that
 * delegate's index in a list, so a match picks its delegate directly. All setup is lazy: the first
 * read of the database injects if needed, registers the paths and opens the helper, and each
 * operation reads the database before it looks up a delegate. Writes notify observers of the uri,
 * and query cursors are registered on it so they hear those notifications.
 */
package com.taltelin.mobile.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The app's content provider: one SQLite database holding the table of each [SQLSchema] bound
 * into the app's set of schemas; each uri is served by the delegate its schema registered for it.
 */
open class ApplicationContentProvider : ContentProvider() {

    @Inject
    lateinit var schemas: Set<@JvmSuppressWildcards SQLSchema>

    /**
     * Filled in step with the matcher: the delegate at index i answers match code i.
     */
    private val delegates = mutableListOf<BaseContentProviderUriDatabaseDelegate>()
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    private val database: SQLiteOpenHelper by lazy {
        if (!::schemas.isInitialized) AndroidInjection.inject(this)
        schemas.flatMap { it.delegates.entries }.forEach { (path, delegate) ->
            uriMatcher.addURI(AUTHORITY, path, delegates.size)
            delegates += delegate
        }
        DatabaseHelper(requireNotNull(context), schemas.toList())
    }

    /**
     * Does no work, so injection and the database wait for the first call.
     */
    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // Reading database before delegateFor ensures the matcher is filled; without it every uri
        // would read as unknown.
        val db = database.writableDatabase
        // A cursor that carries the uri is told to reload when a later write on it calls
        // notifyChange.
        return delegateFor(uri).query(this, db, uri, projection, selection, selectionArgs, sortOrder)
            ?.apply { setNotificationUri(requireNotNull(context).contentResolver, uri) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val db = database.writableDatabase
        return delegateFor(uri).insert(this, db, uri, values).also { notifyChange(uri) }
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        val db = database.writableDatabase
        // A delegate without bulk support falls back to the framework's default, which inserts row
        // by row through insert, each with its own notification.
        val delegate = delegateFor(uri) as? BulkContentProviderUriDatabaseDelegate
            ?: return super.bulkInsert(uri, values)
        // One notification for the whole batch.
        return delegate.bulkInsert(this, db, uri, values).also { notifyChange(uri) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val db = database.writableDatabase
        return delegateFor(uri).update(this, db, uri, values, selection, selectionArgs).also { notifyChange(uri) }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val db = database.writableDatabase
        return delegateFor(uri).delete(this, db, uri, selection, selectionArgs).also { notifyChange(uri) }
    }

    /**
     * UriMatcher returns NO_MATCH (-1) for an unregistered uri, getOrNull turns that into null,
     * and the call fails with IllegalArgumentException.
     */
    private fun delegateFor(uri: Uri): BaseContentProviderUriDatabaseDelegate =
        delegates.getOrNull(uriMatcher.match(uri)) ?: throw IllegalArgumentException("Unknown uri $uri")

    private fun notifyChange(uri: Uri) = context?.contentResolver?.notifyChange(uri, null)

    /**
     * The database's version is the latest change stamp of its schemas; a new one drops and
     * recreates every table.
     */
    private class DatabaseHelper(
        private val context: Context,
        private val schemas: List<SQLSchema>
    ) : SQLiteOpenHelper(context, DATABASE_NAME, null, schemas.maxOfOrNull { it.lastUpdate }?.coerceAtLeast(1) ?: 1) {

        // Creates and fills each table in the list's order.
        override fun onCreate(db: SQLiteDatabase) {
            schemas.forEach {
                db.execSQL(it.createSQL)
                it.populateInitialData(context, db)
            }
        }

        // The version is the highest lastUpdate, at least 1: stamps 3, 7 and 5 give 7, and raising
        // one stamp to 8 makes the next open call onUpgrade from 7 to 8; no schemas, or only
        // stamps below 1, give 1.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = rebuild(db)

        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = rebuild(db)

        // Drops every table and creates them again, so all stored rows are lost and each schema's
        // initial data is written anew.
        private fun rebuild(db: SQLiteDatabase) {
            schemas.forEach { db.execSQL(it.dropSQL) }
            onCreate(db)
        }
    }

    companion object {
        /**
         * Shared by the matcher and buildUri, so the uris built here match what was registered.
         */
        const val AUTHORITY = "com.taltelin.mobile.provider"
        private const val DATABASE_NAME = "taltelin.db"

        /**
         * The path of a content root followed by [suffix] ("" for the root itself, "/ *" for one of
         * its rows).
         */
        @JvmStatic
        fun buildPath(contentRoot: String, suffix: String): String = contentRoot + suffix

        @JvmStatic
        fun buildUri(path: String): Uri = Uri.parse("content://$AUTHORITY/$path")
    }
}
