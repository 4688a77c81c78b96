package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/** A page whose coupons are loaded (clipped): where a load-coupon event says it happened. */
interface AnalyticsScopeWithLoadCoupon : AnalyticsPageScope {
    val loadCouponComponentName: ComponentName
    val appPageName: AppPageName
}
