package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The coupon section values of legacy usage analytics.
 */
sealed class CouponSection(val value: String) {
    override fun toString(): String = value.toString()

    object IsFromCouponSection : CouponSection("is from coupon section")
}
