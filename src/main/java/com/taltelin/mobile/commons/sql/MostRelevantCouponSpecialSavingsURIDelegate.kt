package com.taltelin.mobile.commons.sql

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * This extensions handles the Most Relevant Coupon Special Savings
 * table URL requests.
 */
class MostRelevantCouponSpecialSavingsURIDelegate : BulkContentProviderUriDatabaseDelegate() {

    override fun insertTable(): String {
        return MostRelevantCouponSpecialSavingsSQLSchema.TABLE_NAME
    }

    override fun insert(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // INSERT OR REPLACE overwrites a row only when it conflicts on a unique key. The uri
        // passed in is returned unchanged.
        db?.replace(insertTable(), null, initialValues)
        return uri
    }

    override fun delete(
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        // With no database this returns 0 rows deleted. A null where removes every row.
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
     * LEFT OUTER JOIN keeps coupons that have no savings row; their specialSavings columns come
     * back NULL. The join needs the coupon table aliased pc with a mostRelevantCouponId column. It
     * expands to: LEFT OUTER JOIN mostRelevantCouponSpecialSavingsCache as specialSavings ON
     * specialSavings.mostRelevantCouponSpecialSavingsCouponId=pc.mostRelevantCouponId.
     */
    companion object {

        /** JOIN clause for the query operation.
         * This clause joins the most relevant coupon id of the Coupon table (aliased pc)
         * to its corresponding entry in the MostRelevantCouponSpecialSavings table. The
         * two tables are joined by the Coupon IDs
         */
        const val QUERY_SPECIAL_SAVINGS_JOIN_STATEMENT = " LEFT OUTER JOIN " +
            MostRelevantCouponSpecialSavingsSQLSchema.TABLE_NAME + " as " +
            MOST_RELEVANT_COUPON_SPECIAL_SAVINGS_ALIAS + " ON " +
            MOST_RELEVANT_COUPON_SPECIAL_SAVINGS_ALIAS + "." +
            MostRelevantCouponSpecialSavingsSQLSchema.COLUMN_COUPON_ID + "=" +
            "pc." + "mostRelevantCouponId"

        /**
         * One placeholder, which takes the coupon id.
         */
        const val QUERY_STATEMENT = MostRelevantCouponSpecialSavingsSQLSchema.COLUMN_COUPON_ID + "=? "

        /**
         * This is declared after the join uses it. Being a const, it is inlined at compile time,
         * so the order does not matter.
         */
        private const val MOST_RELEVANT_COUPON_SPECIAL_SAVINGS_ALIAS = "specialSavings"
    }
}
