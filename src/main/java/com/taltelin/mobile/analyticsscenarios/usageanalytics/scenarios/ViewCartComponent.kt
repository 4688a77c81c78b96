/*
 * Names the component a cart view comes from: one custom name and two predefined ComponentName
 * entries, all singletons.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view cart component values of legacy usage analytics.
 */
sealed class ViewCartComponent(val value: ComponentName) {
    // Text comes from the wrapped ComponentName, so OrderError shows ComponentName.Custom's
    // rendering of its string.
    override fun toString(): String = value.toString()

    object OrderError : ViewCartComponent(ComponentName.Custom("order error"))

    object OrderComplete : ViewCartComponent(ComponentName.OrderComplete)

    object UnavailableItems : ViewCartComponent(ComponentName.UnavailableItems)
}
