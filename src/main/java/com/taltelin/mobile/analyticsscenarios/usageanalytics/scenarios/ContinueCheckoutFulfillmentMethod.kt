package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The continue checkout fulfillment method values of legacy usage analytics.
 */
sealed class ContinueCheckoutFulfillmentMethod(val value: String) {
    override fun toString(): String = value.toString()

    object Pickup : ContinueCheckoutFulfillmentMethod("pickup")

    class Delivery : ContinueCheckoutFulfillmentMethod("delivery")

    object Ship : ContinueCheckoutFulfillmentMethod("ship")
}
