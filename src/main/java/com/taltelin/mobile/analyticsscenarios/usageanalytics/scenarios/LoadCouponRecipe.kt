package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The load coupon recipe values of legacy usage analytics.
 */
sealed class LoadCouponRecipe(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromRecipe : LoadCouponRecipe("is not from recipe")
}
