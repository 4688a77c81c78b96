/*
 * Allows only the first checkout step as the component of a select-date event.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The select date component values of legacy usage analytics.
 */
sealed class SelectDateComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    // A singleton, so every event from this step shares one instance.
    object CheckoutStep1 : SelectDateComponent(ComponentName.CheckoutStep1)
}
