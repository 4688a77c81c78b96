package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import android.provider.BaseColumns

import com.google.gson.Gson
import com.taltelin.mobile.commons.domains.MostRelevantCouponSpecialSavings
import com.taltelin.mobile.commons.provider.ProductCouponUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * This class defines the SQL schema for the Most Relevant Coupon Special Savings table.
 */
class MostRelevantCouponSpecialSavingsSQLSchema : SQLSchema() {
    /**
     * Registers all of the delegates for each SQL operation.
     */
    override fun registerDelegates() {
        // The product coupon path is registered here as well as this table's own path.
        addDelegate(ProductCouponSQLSchema.CONTENT_PATH_PRODUCT_COUPON, ProductCouponUriDelegate())
        addDelegate(
            CONTENT_PATH_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS,
            MostRelevantCouponSpecialSavingsURIDelegate()
        )
    }

    /**
     * This is the create table function for
     * the Most Relevant Coupon Special Savings.
     */
    override fun getCreateSQL(): String {
        return CREATE_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS
    }

    /**
     * This is the drop table function for the drop table.
     */
    override fun getDropSQL(): String {
        return DROP_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS
    }

    /**
     * This should be changed whenever the schema needs to be updated.
     */
    override fun getLastUpdate(): Int = 2122112201

    companion object {
        /**
         * The coupon id is not null, so an insert without one fails. The savings column allows
         * NULL for a coupon with no list. The coupon id has no unique constraint.
         */
        private const val CREATE_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS =
            "CREATE TABLE " + TABLE_NAME + " (" +
                BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                COLUMN_COUPON_ID + " text not null," +
                COLUMN_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS + " text" +
                ");"
        /**
         * IF EXISTS keeps the drop from failing when the table was never created.
         */
        private const val DROP_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS =
            "DROP TABLE IF EXISTS " + TABLE_NAME
        const val TABLE_NAME = "mostRelevantCouponSpecialSavingsCache"
        /**
         * The URIDelegate join matches on this column, so renaming it changes that join too.
         */
        const val COLUMN_COUPON_ID = "mostRelevantCouponSpecialSavingsCouponId"
        const val COLUMN_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS = "mostRelevantCouponSpecialSavings"

        private const val CONTENT_ROOT_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS =
            "MostRelevantCouponSpecialSavingsSQLSchema"
        /**
         * The empty second segment gives the table a single path with no sub-path. Both
         * registerDelegates and the uri builder use it.
         */
        private val CONTENT_PATH_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS, "")

        /**
         * Builds the uri for the MostRelevantCouponSpecialSavings table.
         */
        fun buildUriForMostRelevantCouponSpecialSavings(): Uri {
            return ApplicationContentProvider.buildUri(
                CONTENT_PATH_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS
            )
        }

        /**
         * Adds the column values to the content values.
         *
         * @param cv the content values to fill
         * @param couponId the coupon id
         * @param mostRelevantCouponSpecialSavings  the MostRelevantCouponSpecialSavings object
         */
        fun insertContentValues(
            cv: ContentValues,
            couponId: String,
            mostRelevantCouponSpecialSavings: List<MostRelevantCouponSpecialSavings>?
        ) {
            // A coupon id is always written, which meets the not-null column.
            cv.put(COLUMN_COUPON_ID, couponId)
            cv.put(
                COLUMN_MOST_RELEVANT_COUPON_SPECIAL_SAVINGS,
                getMostRelevantCouponSpecialSavings(mostRelevantCouponSpecialSavings)
            )
        }

        private fun getMostRelevantCouponSpecialSavings(
            mostRelevantCouponSpecialSavings: List<MostRelevantCouponSpecialSavings>?
        ): String? {
            // A null list is stored as SQL NULL. An empty list is stored as the JSON text [].
            return mostRelevantCouponSpecialSavings?.let { Gson().toJson(it) }
        }
    }
}
