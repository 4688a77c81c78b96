package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The basket id type values of legacy usage analytics.
 */
sealed class BasketIDType(val value: String) {
    override fun toString(): String = value.toString()

    class Cart(val basketId: String) : BasketIDType(basketId)
}
