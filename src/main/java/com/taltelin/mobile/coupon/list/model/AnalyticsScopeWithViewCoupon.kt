package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName

/**
 * A page whose coupons are viewed: where a view-coupon event says it happened. Its coupons can be
 * loaded there too (the product cards' coupon analytics take such a page for both events).
 */
interface AnalyticsScopeWithViewCoupon : AnalyticsScopeWithLoadCoupon {
    val viewCouponComponentName: ViewCouponComponentName
}
