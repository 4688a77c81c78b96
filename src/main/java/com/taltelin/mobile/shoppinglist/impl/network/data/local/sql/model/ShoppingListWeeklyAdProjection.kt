package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model

import java.util.Date

/**
 * The cached weekly-ad details of a weekly-ad list item (the weekly ad cache table's row).
 */
data class ShoppingListWeeklyAdProjection(
    val circularItemId: Long = 0,
    val categoryId: Long = 0,
    val cachedCategoryName: String = "",
    val cachedDepartmentId: String = "",
    val cachedEndDate: Date = Date(0),
    val cachedStartDate: Date = Date(0),
    val cachedImageUrl: String = "",
    val cachedThumbnailUrl: String = "",
    val cachedName: String = "",
    val priceString: String? = null,
    val coupons: List<String> = emptyList(),
    val fulfillment: String? = null,
    val isAlcohol: Boolean = false,
    val divisionId: String = "",
    val storeNumber: String = "",
    val circularId: Long = 0
)
