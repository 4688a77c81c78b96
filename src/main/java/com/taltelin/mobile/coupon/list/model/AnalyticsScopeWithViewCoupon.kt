package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName

/** A page whose coupons are viewed: where a view-coupon event says it happened. */
interface AnalyticsScopeWithViewCoupon : AnalyticsPageScope {
    val viewCouponComponentName: ViewCouponComponentName
    val appPageName: AppPageName
}
