/*
 * Restricts the fulfillment-selected event to its allowed components, which here is only
 * CheckoutStep1.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The fulfillment selected component values of legacy usage analytics.
 */
sealed class FulfillmentSelectedComponent(val value: ComponentName) {
    // Delegates to the wrapped ComponentName's own text.
    override fun toString(): String = value.toString()

    object CheckoutStep1 : FulfillmentSelectedComponent(ComponentName.CheckoutStep1)
}
