/*
 * Names how a modified order is fulfilled: shipping, or pickup or delivery, each with a lead time
 * and a service.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The modify order fulfillment method values of legacy usage analytics.
 */
sealed class ModifyOrderFulfillmentMethod(val value: String) {
    override fun toString(): String = value.toString()

    object IsShip : ModifyOrderFulfillmentMethod("is ship")

    // leadTime and pickupDeliveryService accept any value or null; the label is still "is pickup".
    class IsPickup(val leadTime: Any? = null, val pickupDeliveryService: Any? = null) : ModifyOrderFulfillmentMethod("is pickup")

    class IsDelivery(val leadTime: Any? = null, val deliveryService: Any? = null) : ModifyOrderFulfillmentMethod("is delivery")
}
