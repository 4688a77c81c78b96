/*
 * Restricts a store search's component to two predefined ComponentName entries, each held by a
 * singleton object.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The store search component name values of legacy usage analytics.
 */
sealed class StoreSearchComponentName(val value: ComponentName) {
    // Returns the wrapped ComponentName's text rather than the default class-based string.
    override fun toString(): String = value.toString()

    object CheckoutStep1 : StoreSearchComponentName(ComponentName.CheckoutStep1)

    object PharmacyLocator : StoreSearchComponentName(ComponentName.PharmacyLocator)
}
