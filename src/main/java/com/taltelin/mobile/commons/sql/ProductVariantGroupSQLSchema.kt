/*
 * Defines the productVariantGroupCache table and registers ProductVariantGroupUriDelegate for its
 * content path. It also builds ContentValues that store a VariantGroup as Gson JSON text next to
 * its id. ProductVariantGroupReader parses that same column with Gson, so the column name and the
 * JSON form have to change together.
 */
package com.taltelin.mobile.commons.sql

import android.content.ContentValues
import android.net.Uri
import android.provider.BaseColumns

import com.google.gson.Gson
import com.taltelin.mobile.commons.domains.VariantGroup
import com.taltelin.mobile.commons.provider.ProductVariantGroupUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Create SQL schema for variant group.
 *
 */
class ProductVariantGroupSQLSchema : SQLSchema() {
    /**
     * Registers all of the delegates for each SQL operation.
     */
    override fun registerDelegates() {
        // This one delegate serves the path, so every insert, delete and query on the URI reaches
        // productVariantGroupCache.
        addDelegate(CONTENT_PATH_PRODUCT_VARIANT_GROUP, ProductVariantGroupUriDelegate())
    }

    override fun getCreateSQL(): String {
        return CREATE_PRODUCT_VARIANT_GROUP_TABLE
    }

    override fun getDropSQL(): String {
        return DROP_PRODUCT_VARIANT_GROUP_TABLE
    }

    /**
     * This should be changed whenever the schema needs to be updated.
     */
    override fun getLastUpdate(): Int = 2122022001

    companion object {

        // region SQL fragments

        const val TABLE_NAME = "productVariantGroupCache"

        const val COLUMN_PRODUCT_VARIANT_GROUP = "variantGroup"

        const val COLUMN_PRODUCT_VARIANT_GROUP_ID = "variantGroupId"

        /**
         * IF EXISTS lets the drop run even when the table was never created.
         */
        private const val DROP_PRODUCT_VARIANT_GROUP_TABLE =
            "DROP TABLE IF EXISTS " + TABLE_NAME

        private const val CONTENT_ROOT_PRODUCT_VARIANT_GROUPS = "productVariantGroups"

        /**
         * variantGroupId is NOT NULL but not unique. A null id fails on insert, and repeated ids
         * add further rows.
         */
        private const val CREATE_PRODUCT_VARIANT_GROUP_TABLE = "CREATE TABLE " +
            TABLE_NAME + " (" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_PRODUCT_VARIANT_GROUP + " text, " +
            COLUMN_PRODUCT_VARIANT_GROUP_ID + " text not null" +
            "); "

        /**
         * buildUriForProductVariantGroup uses this same path, so the URIs it builds match the
         * registered delegate.
         */
        private val CONTENT_PATH_PRODUCT_VARIANT_GROUP =
            ApplicationContentProvider.buildPath(
                CONTENT_ROOT_PRODUCT_VARIANT_GROUPS,
                ""
            )

        // endregion SQL fragments

        /**
         * Builds the uri for the ProductVariantGroup table.
         */
        fun buildUriForProductVariantGroup(): Uri {
            return ApplicationContentProvider.buildUri(
                CONTENT_PATH_PRODUCT_VARIANT_GROUP
            )
        }

        /**
         * Converts variant group details to ContentValues for DB operations
         *
         */
        fun convertToContentValues(
            variantGroupId: String?,
            variantGroup: VariantGroup?
        ): ContentValues {
            // Each call makes a new ContentValues, so callers can fill several without sharing
            // state.
            val content = ContentValues()

            // A null id is put as SQL NULL, which the NOT NULL column rejects when the row is
            // written.
            content.put(COLUMN_PRODUCT_VARIANT_GROUP_ID, variantGroupId)
            content.put(COLUMN_PRODUCT_VARIANT_GROUP, getVariantGroupJsonObject(variantGroup))

            return content
        }

        private fun getVariantGroupJsonObject(variantGroup: VariantGroup?): String? {
            // A null group yields null, stored as SQL NULL, which the reader turns back into a
            // null VariantGroup.
            return variantGroup?.let { Gson().toJson(it) }
        }
    }
}
