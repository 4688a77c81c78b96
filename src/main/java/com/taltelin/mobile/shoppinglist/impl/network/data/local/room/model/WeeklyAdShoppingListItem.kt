package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

/**
 * A weekly-ad offer on a list; its reference joins the ad's item id and category.
 */
class WeeklyAdShoppingListItem(
    var item: ShoppingListWeeklyAdProjection,
    rowId: Int = 0,
    listId: Long = 0,
    quantity: Int = 1,
    specialInstructions: String? = null,
    isChecked: Boolean = false,
    syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.ADD,
    listItemId: String? = null
) : ShoppingListItem(specialInstructions, rowId, listId, isChecked, quantity, syncAction, listItemId) {

    override val itemType: ShoppingListItemType get() = ShoppingListItemType.WEEKLY_AD

    override val name: String get() = item.cachedName

    override var itemReferenceId: String =
        "${item.circularItemId}::${item.categoryId}"

    override val categoryName: String get() = item.cachedCategoryName

    override val categoryId: Long get() = item.categoryId

    override val weeklyAdItem: ShoppingListWeeklyAdProjection get() = item

    val imageUrl: String get() = item.cachedImageUrl

    val thumbnailImageUrl: String get() = item.cachedThumbnailUrl
}
