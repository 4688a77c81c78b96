/*
 * Defines the coupons table and how the content provider reaches it. registerDelegates routes both
 * coupon URI roots to one delegate, whose methods run SQL straight against the table and never
 * read the URI's path. getCreateSQL and getDropSQL give SQLSchema the table's statements.
 */
package com.taltelin.mobile.digitalcoupons.db

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate
import com.taltelin.mobile.provider.SQLSchema

/**
 * The coupon cache: one row per coupon, keyed by its id, served under [CouponContentUri].
 */
class CouponSQLSchema : SQLSchema() {

    override fun registerDelegates() {
        // Both roots share one delegate, so listing all coupons and fetching one by id run the
        // same SQL. Only the selection and its arguments pick out a coupon.
        val delegate = CouponUriDelegate()
        addDelegate(ApplicationContentProvider.buildPath(CouponContentUri.CONTENT_ROOT_COUPONS, ""), delegate)
        addDelegate(ApplicationContentProvider.buildPath(CouponContentUri.CONTENT_ROOT_COUPON_BY_ID, ""), delegate)
    }

    /**
     * Because couponId is the primary key, insert's replace overwrites a coupon's row. The dates
     * and the two flags are stored as integers, while modalities, type and programs are stored as
     * text.
     */
    override fun getCreateSQL(): String =
        "CREATE TABLE $TABLE_NAME (" +
            "$COLUMN_COUPON_ID text primary key not null, " +
            "$COLUMN_EXPIRATION_DATE integer, " +
            "$COLUMN_TITLE text, " +
            "$COLUMN_MASTERBRAND_TITLE text, " +
            "$COLUMN_DESCRIPTION text, " +
            "$COLUMN_IMAGE_LOCATION text, " +
            "$COLUMN_STATUS text, " +
            "$COLUMN_LAST_REDEMPTION_DATE integer, " +
            "$COLUMN_ADDED_TO_CARD integer, " +
            "$COLUMN_CAN_BE_ADDED integer, " +
            "$COLUMN_MODALITIES text, " +
            "$COLUMN_TYPE text, " +
            "$COLUMN_PROGRAMS text)"

    override fun getDropSQL(): String = "DROP TABLE IF EXISTS $TABLE_NAME"

    override fun getLastUpdate(): Int = 2026121501

    /** Inserts replace the row of the same coupon id. */
    private class CouponUriDelegate : BulkContentProviderUriDatabaseDelegate() {
        /**
         * Names the coupons table as this delegate's insert target.
         */
        override fun insertTable(): String = TABLE_NAME

        /**
         * replace removes the row with the same couponId and writes the new values. Columns absent
         * from initialValues end up null: re-inserting coupon "A" with only a title clears its
         * other columns. The caller gets back the URI it passed in, not a row URI.
         */
        override fun insert(contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, initialValues: ContentValues?): Uri? {
            db.replace(TABLE_NAME, null, initialValues)
            return uri
        }

        /**
         * A null where deletes every coupon row. The count of removed rows is returned.
         */
        override fun delete(contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, where: String?, whereArgs: Array<String>?): Int =
            db.delete(TABLE_NAME, where, whereArgs)

        /**
         * Returns the number of rows changed; a null where updates every row.
         */
        override fun update(
            contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, values: ContentValues?,
            where: String?, whereArgs: Array<String>?
        ): Int = db.update(TABLE_NAME, values, where, whereArgs)

        /**
         * Always reads the whole coupons table, filtered only by selection. Any id in the URI does
         * not narrow the query.
         */
        override fun query(
            contentProvider: ContentProvider?, db: SQLiteDatabase, uri: Uri?, projection: Array<String>?,
            selection: String?, selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor = db.query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder)
    }

    /**
     * The CREATE statement and callers' ContentValues, projections and selections share these
     * names, so renaming one affects both.
     */
    companion object {
        const val TABLE_NAME = "coupons"
        const val COLUMN_COUPON_ID = "couponId"
        const val COLUMN_EXPIRATION_DATE = "expirationDate"
        const val COLUMN_TITLE = "title"
        const val COLUMN_MASTERBRAND_TITLE = "masterbrandTitle"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_IMAGE_LOCATION = "imageLocation"
        const val COLUMN_STATUS = "couponStatus"
        const val COLUMN_LAST_REDEMPTION_DATE = "lastRedemptionDate"
        const val COLUMN_ADDED_TO_CARD = "addedToCard"
        const val COLUMN_CAN_BE_ADDED = "canBeAdded"
        const val COLUMN_MODALITIES = "modalities"
        const val COLUMN_TYPE = "type"
        const val COLUMN_PROGRAMS = "programs"
    }
}
