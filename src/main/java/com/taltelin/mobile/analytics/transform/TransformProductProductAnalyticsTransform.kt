package com.taltelin.mobile.analytics.transform

import com.taltelin.mobile.purchasehistory.model.OrderItem

/** The analytics values of a purchased item's catalog product. */
object TransformProductProductAnalyticsTransform {

    /** The product's primary category id, when the catalog knows the item. */
    fun getAnalyticsCategoryCode(item: OrderItem): String? = item.product?.primaryCategoryId

    /** The product's primary category name, when the catalog knows the item. */
    fun getAnalyticsCategoryDescription(item: OrderItem): String? = item.product?.primaryCategoryName
}
