package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view coupon recipe values of legacy usage analytics.
 */
sealed class ViewCouponRecipe(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromRecipe : ViewCouponRecipe("is not from recipe")
}
