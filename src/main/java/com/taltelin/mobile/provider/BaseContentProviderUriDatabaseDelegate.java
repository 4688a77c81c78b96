package com.taltelin.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Handles the content provider's calls for the uris of one path, on the app's database.
 * Queries and updates are refused unless the delegate handles them.
 */
public abstract class BaseContentProviderUriDatabaseDelegate {

    public abstract Uri insert(ContentProvider contentProvider, SQLiteDatabase db, Uri uri,
            ContentValues initialValues);

    public abstract int delete(ContentProvider contentProvider, SQLiteDatabase db, Uri uri,
            String where, String[] whereArgs);

    public Cursor query(ContentProvider contentProvider, SQLiteDatabase db, Uri uri,
            String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Query is not supported for " + uri);
    }

    public int update(ContentProvider contentProvider, SQLiteDatabase db, Uri uri,
            ContentValues values, String where, String[] whereArgs) {
        throw new UnsupportedOperationException("Update is not supported for " + uri);
    }
}
