package com.taltelin.mobile.circular.util

import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

fun WeeklyAdV2Item.getCategory(): Long {
    // Uses only the first category and parses the text before its first "_" as a number, so
    // "12_Produce" gives 12. Returns -1 when categories is null or empty, or when that prefix is
    // not a whole number.
    return this.categories?.firstOrNull()?.split("_")?.firstOrNull()?.toLongOrNull() ?: -1L
}

/**
 * Maps [WeeklyAdV2Item] to [WeeklyAdItem].
 */
fun WeeklyAdV2Item.toWeeklyAdItem(storeId: StoreId?): WeeklyAdItem {
    // Missing text fields become empty strings, a missing flyer_id becomes -1 and a null storeId
    // leaves division and store empty. banner is always true and no coupons are attached.
    return WeeklyAdItem(
        id = this.id,
        categoryID = getCategory(),
        categoryName = this.name ?: "",
        headline = this.description ?: "",
        offerExpirationDate = DateTimeUtil.convertStringToDate(
            this.valid_to ?: "",
            "yyyy-MM-dd HH:mm"
        ),
        offerStartDate = DateTimeUtil.convertStringToDate(
            this.valid_from ?: "",
            "yyyy-MM-dd HH:mm"
        ),
        imageUrl = this.medium_image_url ?: "",
        thumbnailUrl = this.small_image_url ?: "",
        title = this.name ?: "",
        priceString = this.price_text ?: "",
        associatedCoupons = listOf(),
        circularItemId = null,
        banner = true,
        divisionNumber = storeId?.division ?: "",
        storeNumber = storeId?.store ?: "",
        circularId = this.flyer_id ?: -1,
        null,
        null,
        null
    )
}

/**
 * Maps [WeeklyAdItem] to [WeeklyAdV2Item].
 */
fun WeeklyAdItem.toWeeklyAdV2Item(): WeeklyAdV2Item {
    // Arguments are positional, so their order must match the WeeklyAdV2Item constructor. A null
    // circularItemId becomes 0.
    return WeeklyAdV2Item(
        this.circularItemId ?: 0,
        this.circularId,
        this.title,
        this.priceString,
        null,
        null,
        null,
        this.description,
        null,
        null,
        this.priceString,
        null,
        null,
        null,
        listOf(this.categoryName),
        this.thumbnailFile,
        this.imageFile,
        this.imageFile,
        this.imageFile,
        this.customIDField1,
        this.customIDField2,
        this.customIDField3,
        null,
        null,
        null,
        null,
        0.0,
        0.0,
        0.0,
        0.0,
        1
    )
}
