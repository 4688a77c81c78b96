/*
 * Gives the two components a store can be picked from: the first checkout step or the store list.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The select store component values of legacy usage analytics.
 */
sealed class SelectStoreComponent(val value: ComponentName) {
    // Delegates to the wrapped ComponentName.
    override fun toString(): String = value.toString()

    object CheckoutStep1 : SelectStoreComponent(ComponentName.CheckoutStep1)

    object Stores : SelectStoreComponent(ComponentName.Stores)
}
