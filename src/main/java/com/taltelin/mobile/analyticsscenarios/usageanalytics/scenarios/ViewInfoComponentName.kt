/*
 * Limits the view info component to two fixed ComponentName values.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view info component name values of legacy usage analytics.
 */
sealed class ViewInfoComponentName(val value: ComponentName) {
    // The text comes from the wrapped ComponentName's own toString.
    override fun toString(): String = value.toString()

    object OptupInsights : ViewInfoComponentName(ComponentName.OptupInsights)

    object ProductDetails : ViewInfoComponentName(ComponentName.ProductDetails)
}
