package com.taltelin.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * A delegate whose bulk inserts go into {@link #insertTable()} in one transaction.
 */
public abstract class BulkContentProviderUriDatabaseDelegate extends BaseContentProviderUriDatabaseDelegate {

    /**
     * @return the table that inserts go into
     */
    public abstract String insertTable();

    /**
     * Inserts every row through {@link #insert}, all or none.
     *
     * @return the number of rows inserted
     */
    public int bulkInsert(ContentProvider contentProvider, SQLiteDatabase db, Uri uri, ContentValues[] values) {
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                insert(contentProvider, db, uri, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return values.length;
    }
}
