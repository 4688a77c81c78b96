/*
 * Serves content-provider requests for the product variant group cache table by passing insert,
 * delete and query straight to SQLiteDatabase. All three use insertTable() as their only table.
 * When db is null, insert does nothing, delete returns 0 and query returns null.
 */
package com.taltelin.mobile.commons.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.commons.sql.ProductVariantGroupSQLSchema
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * This extensions handles the Product Variant Group table URL requests.
 */
class ProductVariantGroupUriDelegate : BulkContentProviderUriDatabaseDelegate() {

    override fun insertTable(): String {
        return ProductVariantGroupSQLSchema.TABLE_NAME
    }

    override fun insert(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // replace() is insert-or-replace, and the table's only key is the autoincrement _ID, so
        // rows without an _ID are always added rather than merged by variantGroupId.
        db?.replace(insertTable(), null, initialValues)
        // The row id that replace returns is not used, so the caller gets back the request uri
        // whether or not a row was written.
        return uri
    }

    override fun delete(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        // A null where lets SQLiteDatabase delete every row in the table.
        return db?.delete(insertTable(), where, whereArgs) ?: 0
    }

    override fun query(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // groupBy and having are passed as null, so rows come back ungrouped.
        return db?.query(
            insertTable(),
            projection,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    /**
     * Holds exactly one placeholder, so a query using it needs exactly one selectionArgs value,
     * which is the group id.
     */
    companion object {

        /**
         * WHERE clause for the query operation.
         */
        const val QUERY_STATEMENT = ProductVariantGroupSQLSchema.COLUMN_PRODUCT_VARIANT_GROUP_ID +
            "=? "
    }
}
