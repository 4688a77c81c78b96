package com.taltelin.mobile.shoppinglist.impl.network.data.local.room

/**
 * These strings are the table and column names stored on the device. Changing one renames the
 * table or column, so databases already written would no longer match without a migration.
 */
object ShoppingListDatabaseConstants {

    /**
     * Holds the item type as its string value, which is parsed back with
     * ShoppingListItemType.fromString.
     */
    const val COLUMN_ITEM_TYPE: String = "shopping_list_item_item_type"

    /**
     * Bare "id", unlike the prefixed names below.
     */
    const val COLUMN_ID = "id"

    /**
     * The shopping list table name.
     */
    const val TABLE_SHOPPING_LIST = "shopping_list_table"

    /**
     * The shopping list item table name.
     */
    const val TABLE_SHOPPING_LIST_ITEM = "shopping_list_item_table"

    /**
     * The product detail table name.
     */
    const val TABLE_PRODUCT_DETAIL = "product_detail"

    /**
     * The column name in the shopping list table for the row id.
     */
    const val COLUMN_SHOPPING_LIST_ROW_ID = "row_id"

    /**
     * The column name in the shopping list table for list id.
     */
    const val COLUMN_SHOPPING_LIST_ID = "shopping_list_id"

    /**
     * The column name in the shopping list table for list name.
     */
    const val COLUMN_SHOPPING_LIST_NAME = "shopping_list_name"

    /**
     * The column name in the shopping list table for list last sync date.
     */
    const val COLUMN_SHOPPING_LIST_LAST_SYNC = "shopping_list_last_sync"

    /**
     * The column name in the shopping list table for list default list indication.
     */
    const val COLUMN_SHOPPING_LIST_DEFAULT_LIST = "shopping_list_default_list"

    /**
     * The column name in the shopping list table for list item count.
     */
    const val COLUMN_SHOPPING_LIST_ITEM_COUNT = "shopping_list_item_count"

    /**
     * The column name in the shopping list table for list banner name.
     */
    const val COLUMN_SHOPPING_LIST_BANNER_NAME = "shopping_list_banner_name"

    /**
     * The column name in the shopping list table for list next sync date.
     */
    const val COLUMN_SHOPPING_LIST_NEXT_SYNC = "shopping_list_next_sync"

    /**
     * The column name for the time zone.
     */
    const val TIME_ZONE = "time_zone"

    /**
     * The column name in the shopping list table for list created value.
     */
    const val COLUMN_SHOPPING_LIST_CREATED_VALUE = "shopping_list_created_value_"

    /**
     * The column name in the shopping list table for list modified value.
     */
    const val COLUMN_SHOPPING_LIST_MODIFIED_VALUE = "shopping_list_modified_value_"

    /**
     * The shopping list item column name for product detail.
     */
    const val COLUMN_PRODUCT_DETAIL = "shopping_list_item_product_detail_"

    /**
     * Shopping list table columns.
     */
    const val COLUMN_SHOPPING_LIST_VERSION_KEY = "shopping_list_version_key"
    const val COLUMN_SHOPPING_LIST_MODIFIED_BY = "shopping_list_modified_by"

    /**
     * Category columns for list items; the id column holds text written from
     * categoryId.toString().
     */
    const val COLUMN_CATEGORY_NAME = "shopping_list_item_category_name"
    const val COLUMN_CATEGORY_ID = "shopping_list_item_category_id"
    /**
     * The shopping list item column name for line item list id.
     */
    const val COLUMN_LIST_ID = "shopping_list_item_list_id"
    /**
     * The shopping list item column name for line item sync action.
     */
    const val COLUMN_SYNC_ACTION = "shopping_list_item_sync_action"
    /**
     * Some names end in an underscore and others do not. Each string must match exactly what is
     * stored.
     */
    const val COLUMN_LIST_ITEM_ID = "shopping_list_item_list_item_id"
    const val COLUMN_SPECIAL_INSTRUCTIONS = "shopping_list_item_special_instructions"
    const val COLUMN_WEEKLY_AD = "shopping_list_item_weekly_ad_"
    const val COLUMN_ITEM_REF_ID = "shopping_list_item_ref_id"
    const val COLUMN_IS_CHECKED = "shopping_list_item_is_checked"
    const val COLUMN_ITEM_QTY = "shopping_list_item_quantity"
    const val COLUMN_ITEM_NAME = "shopping_list_item_name"

    /**
     * Shopping list table column for the sync-in-progress flag.
     */
    const val COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS = "shopping_list_sync_in_progress"

    /**
     * Shopping list table column for the active list flag.
     */
    const val COLUMN_SHOPPING_LIST_ACTIVE_LIST= "shopping_list_active_list"
     
}
