package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/** A page whose cash back deals are loaded: where a load-cash-back-deal event says it happened. */
interface AnalyticsScopeWithLoadCashBackDeal : AnalyticsPageScope {
    val loadCashBackDealComponentName: String
    val legacyLoadCashBackDealComponentName: ComponentName
    val appPageName: AppPageName
}
