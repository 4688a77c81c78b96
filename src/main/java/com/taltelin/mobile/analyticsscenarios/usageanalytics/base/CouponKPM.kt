package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown as a paid placement, with its placement.
 */
sealed class CouponKPM(val value: String) {
    override fun toString(): String = value

    class IsMonetized(val placementId: String?) : CouponKPM("true")

    object IsNotMonetized : CouponKPM("false")
}
