/*
 * Names the component an item availability update comes from: two custom cart names and one
 * predefined ComponentName, each a singleton.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The update item availability component values of legacy usage analytics.
 */
sealed class UpdateItemAvailabilityComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    // Has the same Custom text as StartCheckoutComponent.PickupCart but is a separate type, so the
    // two never compare equal.
    object PickupCart : UpdateItemAvailabilityComponent(ComponentName.Custom("pickup cart"))

    object DeliveryCart : UpdateItemAvailabilityComponent(ComponentName.Custom("delivery cart"))

    object ItemFallout : UpdateItemAvailabilityComponent(ComponentName.ItemFallout)
}
