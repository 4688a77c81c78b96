package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view coupon search type values of legacy usage analytics.
 */
sealed class ViewCouponSearchType(val value: String) {
    override fun toString(): String = value.toString()

    object Natural : ViewCouponSearchType("natural")

    object Historical : ViewCouponSearchType("historical")

    object Predictive : ViewCouponSearchType("predictive")

    object MktgAttribute : ViewCouponSearchType("mktg attribute")

    object Scan : ViewCouponSearchType("scan")
}
