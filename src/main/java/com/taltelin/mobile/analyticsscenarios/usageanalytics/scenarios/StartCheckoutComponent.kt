/*
 * Lists the components a checkout can start from, each a singleton object wrapping a
 * ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The start checkout component values of legacy usage analytics.
 */
sealed class StartCheckoutComponent(val value: ComponentName) {
    // Output comes from the wrapped ComponentName, so the cart entries' text depends on how
    // ComponentName.Custom renders its string.
    override fun toString(): String = value.toString()

    // Has the same text as UpdateItemAvailabilityComponent.DeliveryCart but is a different type,
    // so the two never compare equal.
    object DeliveryCart : StartCheckoutComponent(ComponentName.Custom("delivery cart"))

    object ShipCart : StartCheckoutComponent(ComponentName.Custom("ship cart"))

    object PickupCart : StartCheckoutComponent(ComponentName.Custom("pickup cart"))

    object AddressBook : StartCheckoutComponent(ComponentName.AddressBook)

    object Stores : StartCheckoutComponent(ComponentName.Stores)
}
