package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The complete flow fulfillment method values of legacy usage analytics.
 */
sealed class CompleteFlowFulfillmentMethod(val value: String) {
    override fun toString(): String = value.toString()

    object Pickup : CompleteFlowFulfillmentMethod("pickup")

    object Delivery : CompleteFlowFulfillmentMethod("delivery")
}
