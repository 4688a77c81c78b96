package com.taltelin.mobile.monetization.shoppable.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope

/**
 * Contains values that are needed to configure a ShoppableToa, instead of passing the component all
 * of them.
 */
data class ShoppableToaConfiguration(
    val fromModifyOrder: Boolean,
    val fromShoppingList: Boolean,
    val carouselAnalyticsPageName: AppPageName,
    val componentName: String,
    val toaAnalyticsScope: ToaAnalyticsScope,
    val modifyOrderId: String?
)
