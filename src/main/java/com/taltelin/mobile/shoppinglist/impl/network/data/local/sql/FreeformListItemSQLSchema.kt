package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.net.Uri
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.FreeformListItemDelegate

/**
 * SQL schema for freeform list items
 */
class FreeformListItemSQLSchema : SQLSchema() {

    /** @suppress */
    override fun getCreateSQL(): String = CREATE_FREEFORM_LIST_ITEM_TABLE

    /** @suppress */
    override fun registerDelegates() {
        // Requests under the table's content root are handled by this delegate.
        addDelegate(
            CONTENT_ROOT_FREEFORM_LIST_ITEM_TABLE,
            FreeformListItemDelegate()
        )
    }

    /** @suppress */
    override fun getDropSQL(): String {
        // IF EXISTS lets this run even when the table was never created.
        return DROP_FREEFORM_LIST_ITEM_TABLE
    }

    /** @suppress */
    override fun getLastUpdate(): Int {
        return 2017052101
    }

    /**
     * TABLE and the content root are the same string, so the provider path and the SQL table name
     * stay in step. The name column is UNIQUE, so inserting a name that already exists fails.
     */
    companion object {

        /** The table name */
        const val TABLE = "freeformlistitem"

        /** The content name */
        const val CONTENT_ROOT_FREEFORM_LIST_ITEM_TABLE = "freeformlistitem"
        //language=SQL
        val CREATE_FREEFORM_LIST_ITEM_TABLE = "CREATE TABLE  " +
            CONTENT_ROOT_FREEFORM_LIST_ITEM_TABLE +
            "\n(_id  INTEGER PRIMARY KEY AUTOINCREMENT, name text not null UNIQUE);"
        //language=SQL
        const val DROP_FREEFORM_LIST_ITEM_TABLE =
            "DROP TABLE IF EXISTS " + CONTENT_ROOT_FREEFORM_LIST_ITEM_TABLE

        /**
         * The freeform list item's name
         */
        const val NAME = "name"

        /**
         * Generates a freeformlistitem uri for sending to the [com.taltelin.mobile.provider.ApplicationContentProvider]
         *
         * @return a uri for freeformlistitem
         */
        fun buildChangeUri(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_FREEFORM_LIST_ITEM_TABLE)
        }
    }
}
