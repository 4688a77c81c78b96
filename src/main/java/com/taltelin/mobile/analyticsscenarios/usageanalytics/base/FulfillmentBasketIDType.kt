package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The fulfillment basket id type values of legacy usage analytics.
 */
sealed class FulfillmentBasketIDType(val value: String) {
    override fun toString(): String = value.toString()
    class Basket(modality: String, val basketId: String) : FulfillmentBasketIDType(modality)
}
