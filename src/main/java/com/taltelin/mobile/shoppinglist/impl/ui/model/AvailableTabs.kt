/*
 * Holds the recent-items and seasonal-items tab data together as one value.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

data class AvailableTabs(
    val recentItemsTab: RecentOrderItemWrapper,
    val seasonalItemsTab: SeasonalProductWrapperOrderItem,
)
