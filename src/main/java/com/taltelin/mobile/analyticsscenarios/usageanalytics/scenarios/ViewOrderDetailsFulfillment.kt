package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view order details fulfillment values of legacy usage analytics.
 */
sealed class ViewOrderDetailsFulfillment(val value: String) {
    override fun toString(): String = value.toString()

    object Ship : ViewOrderDetailsFulfillment("ship")
}
