package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view coupon search values of legacy usage analytics.
 */
sealed class ViewCouponSearch(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromSearch : ViewCouponSearch("is not from search")

    object IsFromSearch : ViewCouponSearch("is from search")
}
