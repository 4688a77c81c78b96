/*
 * Converts weekly ad items between the flyer service's WeeklyAdV2Item and the app's WeeklyAdItem,
 * in both directions. The forward mapping takes a numeric category from the first category string
 * and turns the validity strings into dates. The reverse mapping keeps only what WeeklyAdItem
 * holds and fills the rest with nulls, zero geometry and item type 1, so a round trip loses fields
 * such as sale story, brand and sku.
 */
package com.taltelin.mobile.circular.util

import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem

fun WeeklyAdV2Item.getCategory(): Long {
    // Takes the text before the first underscore of the first category. So ["12_Produce"] gives
    // 12, and ["Produce"] gives -1 because "Produce" is not a number. A null list, an empty list
    // or a null first entry also give -1.
    return this.categories?.firstOrNull()?.split("_")?.firstOrNull()?.toLongOrNull() ?: -1L
}

/**
 * Maps [WeeklyAdV2Item] to [WeeklyAdItem].
 */
fun WeeklyAdV2Item.toWeeklyAdItem(storeId: StoreId?): WeeklyAdItem {
    // categoryName keeps the whole first category string, so "12_Produce" stays as it is while
    // categoryId becomes 12. A null storeId leaves the division and store numbers empty, and a
    // null flyer_id gives circularId -1.
    return WeeklyAdItem(
        circularItemId = this.id,
        categoryId = getCategory(),
        categoryName = this.categories?.firstOrNull() ?: "",
        description = this.description ?: "",
        endDate = DateTimeUtil.convertStringToDate(
            this.valid_to ?: "",
            "yyyy-MM-dd HH:mm"
        ),
        startDate = DateTimeUtil.convertStringToDate(
            this.valid_from ?: "",
            "yyyy-MM-dd HH:mm"
        ),
        imageFile = this.medium_image_url ?: "",
        thumbnailFile = this.small_image_url ?: "",
        title = this.name ?: "",
        priceString = this.price_text ?: "",
        upcs = listOf(),
        relevanceScore = null,
        canBeAddedToList = true,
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
    // Arguments follow WeeklyAdV2Item's constructor order. priceString fills both price and
    // price_text, and imageFile fills the medium, large and extra large image URLs. A null
    // circularItemId becomes id 0, and categoryName goes back as a one-entry category list.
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

/**
 * A product of the print (flyer) weekly ad, as the flyer service lists it; the names are the
 * service's JSON keys. [item_type] tells a plain item from a video (3) or a web link (5, 15).
 */
data class WeeklyAdV2Item(
    val id: Long,
    val flyer_id: Long?,
    val name: String?,
    val price: String?,
    val pre_price_text: String?,
    val post_price_text: String?,
    val sale_story: String?,
    val description: String?,
    val disclaimer_text: String?,
    val brand: String?,
    val price_text: String?,
    val valid_from: String?,
    val valid_to: String?,
    val sku: String?,
    val categories: List<String?>?,
    val small_image_url: String?,
    val medium_image_url: String?,
    val large_image_url: String?,
    val x_large_image_url: String?,
    val custom_id_field_1: String?,
    val custom_id_field_2: String?,
    val custom_id_field_3: String?,
    val web_url: String?,
    val video_url: String?,
    val video_type: String?,
    val page_destination: String?,
    val left: Double,
    val top: Double,
    val width: Double,
    val height: Double,
    val item_type: Int,
)
