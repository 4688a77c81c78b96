/*
 * Records the choice of a time slot. The slot index, available and visible slot counts, same-day
 * flag and slot label are required. It also defines its own delivery services and fulfillment
 * methods.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "select date".
 */
data class SelectDateScenario(
    @JvmField val componentName: SelectDateComponent,
    @JvmField val value1: Any? = null,
    @JvmField val index: Int,
    @JvmField val value3: Any? = null,
    @JvmField val numberOfAvailableTimeslots: Int,
    @JvmField val isSameDay: Boolean,
    @JvmField val visibleTimeslots: Int,
    @JvmField val fulfillmentTimeSlot: String
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")

    // This type is separate from FulfillmentSelectedScenario.DeliveryService, so equal-looking
    // cases such as Instacart are different types.
    sealed class DeliveryService(val value: String) {
        override fun toString(): String = value

        object Instacart : DeliveryService("instacart")

        object HomeDeliveryShipNuro : DeliveryService("home delivery ship nuro")

        object Ocado : DeliveryService("ocado")

        object HomeDelivery : DeliveryService("home delivery")
    }

    sealed class FulfillmentMethod(val value: String) {
        override fun toString(): String = value

        /**
         * The label stays "delivery" for every service, so read deliveryService to learn which
         * one. For example, Delivery(Ocado) still prints "delivery".
         */
        class Delivery(val deliveryService: DeliveryService) : FulfillmentMethod("delivery")

        object Pickup : FulfillmentMethod("pickup")
    }
}
