package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListTime
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    /** The ad details that the shopping list service keeps with the item, from its cached ad. */
    override val weeklyAdsInfo: ShoppingListWeeklyAdInfo
        get() = ShoppingListWeeklyAdInfo(
            displayName = item.cachedName,
            imageFileUri = item.cachedImageUrl,
            priceString = item.priceString,
            circular = item.circularId.toString(),
            endDate = ShoppingListTime(
                TimeZone.getDefault().id,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(item.cachedEndDate)
            )
        )

    val imageUrl: String get() = item.cachedImageUrl

    val thumbnailImageUrl: String get() = item.cachedThumbnailUrl

    /** True once the weekly ad that the item came from has ended. */
    fun weeklyAdItemhasExpired(): Boolean = item.cachedEndDate.before(Date())
}
