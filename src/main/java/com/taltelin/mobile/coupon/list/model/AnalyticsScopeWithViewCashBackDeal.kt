package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/** A page whose cash back deals are viewed: where a view-cash-back-deal event says it happened. */
interface AnalyticsScopeWithViewCashBackDeal : AnalyticsPageScope {
    val viewCashBackDealComponentName: ComponentName
    val appPageName: AppPageName
}
