/*
 * Limits the store details component to the pharmacy locator and the store locator.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view store details component values of legacy usage analytics.
 */
sealed class ViewStoreDetailsComponent(val value: ComponentName) {
    // The text comes from the wrapped ComponentName.
    override fun toString(): String = value.toString()

    object PharmacyLocator : ViewStoreDetailsComponent(ComponentName.PharmacyLocator)

    object StoreLocator : ViewStoreDetailsComponent(ComponentName.StoreLocator)
}
