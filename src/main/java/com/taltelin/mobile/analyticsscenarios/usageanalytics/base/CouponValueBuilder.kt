package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The coupon value builder values of legacy usage analytics.
 */
sealed class CouponValueBuilder(val value: String) {
    override fun toString(): String = value.toString()

    object AddToListCoupon : CouponValueBuilder("add to list coupon")

    object LoadCouponCoupon : CouponValueBuilder("load coupon coupon")
}
