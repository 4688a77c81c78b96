package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql

import android.content.ContentValues
import android.net.Uri
import android.provider.BaseColumns
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.provider.ShoppingListItemDelegate
import kotlin.jvm.JvmStatic

/**
 * SQL schema for shopping list items
 */
class ShoppingListItemSQLSchema : SQLSchema() {

    /** @suppress */
    override fun getCreateSQL(): String = CREATE_SHOPPINGLISTITEM_TABLE

    /** @suppress */
    override fun registerDelegates() {
        addDelegate(CONTENT_ROOT_SHOPPINGLIST_ITEMS, ShoppingListItemDelegate())
        addDelegate(CONTENT_PATH_SHOPPINGLIST_ITEM, ShoppingListItemDelegate())
    }

    /** @suppress */
    override fun getDropSQL(): String {
        return DROP_SHOPPINGLISTITEM_TABLE
    }

    /**
     * Returns the last changed since we added SQL updates.
     *
     * @return the last changed since we added SQL updates.
     */
    override fun getLastUpdate(): Int {
        return 2121050601
    }

    /**
     * The create statement sets defaults of quantity 1, checkedStatus 0 and syncAction SYNCED.
     * listId is required, and no unique key is set, so duplicate items for a list are allowed.
     */
    companion object {

        /**
         * The table
         */
        const val TABLE = "shoppinglistitem"

        /**
         * The content root
         */
        const val CONTENT_ROOT_SHOPPINGLIST_ITEMS = "shoppinglistitem"

        /**
         * The shopping list item path
         */
        val CONTENT_PATH_SHOPPINGLIST_ITEM =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_SHOPPINGLIST_ITEMS, "/*")

        // The shopping list items ui table
        const val CONTENT_ROOT_SHOPPINGLIST_ITEMS_UI = "shoppinglistitemUi"

        /**
         * The special instructions column
         */
        const val SPECIAL_INSTRUCTIONS = "specialInstructions"
        /**
         * The quantity column
         */
        const val QUANTITY = "quantity"

        /**
         * The item reference ID column
         */
        const val ITEM_REFERENCE_ID = "itemReferenceId"

        /**
         * String to separate weekly ad ids
         */
        const val WEEKLY_AD_REFERENCE_ID_SEPARATOR = "::"

        /**
         * The item's list id
         */
        const val LIST_ID = "listId"

        /**
         * The item type
         */
        const val ITEM_TYPE = "itemType"

        /**
         * The item's checked status
         */
        const val CHECKED_STATUS = "checkedStatus"

        /**
         * The item's sync action
         */
        const val SYNC_ACTION = "syncAction"

        /**
         * The list item id of the item
         */
        const val LIST_ITEM_ID = "listItemId"

        /**
         * The create table step
         *
         *
         * Note: A unique key is not used here.
         */
        //language=SQL
        val CREATE_SHOPPINGLISTITEM_TABLE = "CREATE TABLE " +
            CONTENT_ROOT_SHOPPINGLIST_ITEMS +
            " " +
            "(" +
            BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            LIST_ID + " integer not null," +
            SPECIAL_INSTRUCTIONS + " text," +
            QUANTITY + " integer not null default 1," +
            ITEM_TYPE + " text not null," +
            CHECKED_STATUS + " boolean not null default 0," +
            ITEM_REFERENCE_ID + " text," +
            LIST_ITEM_ID + " text," +
            SYNC_ACTION + " integer not null default " + ShoppingListItemSyncAction.SYNCED.value +
            ");"

        /**
         * The drop table step
         */
        //language=SQL
        const val DROP_SHOPPINGLISTITEM_TABLE =
            "DROP TABLE IF EXISTS " + CONTENT_ROOT_SHOPPINGLIST_ITEMS

        /**
         * Converts a list of shopping list items into a contentvalues array.
         *
         * @param items
         * The [ShoppingListItem].
         *
         * @return The [ContentValues] representing the [ShoppingListItem].
         */
        fun toShoppingListItemsContentValues(
            items: List<ShoppingListItem>
        ): Array<ContentValues> {
            // Builds one ContentValues per item, in the same order as the input list. An empty
            // list gives an empty array.
            return items.map {
                toShoppingListItemContentValues(it)
            }.toTypedArray()
        }

        @JvmStatic
        fun buildWeeklyAdReferenceId(item: ShoppingListWeeklyAdProjection): String {
            // Joins the two ids with "::". For example, circularItemId 123 and categoryId 45 give
            // "123::45".
            return "${item.circularItemId}$WEEKLY_AD_REFERENCE_ID_SEPARATOR${item.categoryId}"
        }

        /**
         * Build a list content change item notification URI.
         *
         * @return The [Uri] for a [ApplicationContentProvider]
         */
        fun buildShoppingListItemsUriForChange(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_SHOPPINGLIST_ITEMS)
        }

        /** @suppress */
        fun toShoppingListItemContentValues(item: ShoppingListItem): ContentValues {
            // _id is left out so SQLite assigns it through AUTOINCREMENT.
            val values = ContentValues()

            values.put(LIST_ID, item.listId)
            values.put(SPECIAL_INSTRUCTIONS, item.specialInstructions)
            values.put(QUANTITY, item.quantity)
            // The reader passes this text to ShoppingListItemType.valueOf, so itemType.value has
            // to match the enum constant name or reading the row back throws.
            values.put(ITEM_TYPE, item.itemType.value)
            values.put(ITEM_REFERENCE_ID, item.itemReferenceId)
            // SQLite has no real boolean type, so the flag is stored as 1 or 0.
            values.put(CHECKED_STATUS, item.isChecked)
            // The sync action is stored as its int value, and the reader restores it with
            // ShoppingListItemSyncAction.fromInt.
            values.put(SYNC_ACTION, item.syncAction.value)
            values.put(LIST_ITEM_ID, item.listItemId)
            return values
        }
    }
}
