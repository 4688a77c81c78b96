package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

/**
 * A row of the shopping list item table. [listId] is the row id of the item's list; the sync action
 * and item type are stored by their values.
 */
data class ShoppingListItemEntity(
    val rowId: Int = 0,
    val listItemId: String? = null,
    val listId: Long = 0,
    val quantity: Int = 1,
    val specialInstructions: String? = null,
    val itemReferenceId: String = "",
    val isChecked: Boolean = false,
    val syncAction: Int = 0,
    val shoppingListItemType: String = "",
    val shoppingCategoryName: String = "",
    val shoppingListItemCategoryId: String = "0",
    val name: String = "",
    val weeklyAdItem: ShoppingListWeeklyAdProjection? = null
) {
    val categoryName: String get() = shoppingCategoryName
}
