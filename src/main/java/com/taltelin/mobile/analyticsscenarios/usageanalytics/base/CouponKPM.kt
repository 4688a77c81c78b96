package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The coupon kpm values of legacy usage analytics.
 */
sealed class CouponKPM(val value: String) {
    override fun toString(): String = value.toString()

    object IsMonetized : CouponKPM("is monetized")
}
