/*
 * Names where a remove-and-continue action started, from two fixed components.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The remove and continue component values of legacy usage analytics.
 */
sealed class RemoveAndContinueComponent(val value: ComponentName) {
    // Delegates to ComponentName. A when over ItemFallout and UnavailableItems is exhaustive
    // without an else branch.
    override fun toString(): String = value.toString()

    object ItemFallout : RemoveAndContinueComponent(ComponentName.ItemFallout)

    object UnavailableItems : RemoveAndContinueComponent(ComponentName.UnavailableItems)
}
