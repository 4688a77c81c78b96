/*
 * Tells whether checkout chose delivery or pickup; each case carries its own details beside a
 * fixed label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The fulfillment method selected values of legacy usage analytics.
 */
sealed class FulfillmentMethodSelected(val value: String) {
    override fun toString(): String = value.toString()

    // The label stays "is delivery" whatever service or extra values are passed.
    class IsDelivery(val legacyDeliveryService: FulfillmentSelectedScenario.DeliveryService, val value1: Any? = null, val value2: Any? = null, val value3: Any? = null, val value4: Any? = null, val value5: Any? = null) : FulfillmentMethodSelected("is delivery")

    // The pickup slot details are kept only as fields, and toString still yields just "is pickup".
    class IsPickup(val fulfillmentTimeSlot: String, val numberOfAvailableTimeSlots: Int, val remainingSpots: Int, val sameDayFlag: Boolean, val loyalLevel: Int, val value5: Double) : FulfillmentMethodSelected("is pickup")
}
