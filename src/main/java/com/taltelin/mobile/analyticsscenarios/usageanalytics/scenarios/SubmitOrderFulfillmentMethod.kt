/*
 * Describes how an order is fulfilled. Delivery and pickup are classes carrying untyped details,
 * and shipping is a singleton with no details.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The submit order fulfillment method values of legacy usage analytics.
 */
sealed class SubmitOrderFulfillmentMethod(val value: String) {
    override fun toString(): String = value.toString()

    // The three details are stored but not part of value, so toString gives "is delivery" whatever
    // they hold.
    class IsDelivery(val leadTime: Any? = null, val tipAmount: Any? = null, val deliveryService: Any? = null) : SubmitOrderFulfillmentMethod("is delivery")

    class IsPickup(val leadTime: Any? = null, val pickupDeliveryService: Any? = null) : SubmitOrderFulfillmentMethod("is pickup")

    object IsShip : SubmitOrderFulfillmentMethod("is ship")
}
