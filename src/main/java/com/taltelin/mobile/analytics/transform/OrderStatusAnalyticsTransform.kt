package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.analytics.values.getAnalyticsPageName as getLegacyPageName

/** The order details page of an order in this state. */
fun OrderStatus.getAnalyticsPageName(): AppPageName = when (this) {
    OrderStatus.IN_PROGRESS -> AppPageName.MypurchasesPendingOrderdetails
    OrderStatus.COMPLETE -> AppPageName.MypurchasesPastOrderdetails
    OrderStatus.CANCELED -> AppPageName.MypurchasesCancelledOrderdetails
}

/** The legacy (v0) name of the order details page of an order in this state. */
fun OrderStatus.getAnalyticsLegacyPageName(): AnalyticsPageName = getAnalyticsPageName().getLegacyPageName()
