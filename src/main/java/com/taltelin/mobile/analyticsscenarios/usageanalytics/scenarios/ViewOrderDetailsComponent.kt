package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view order details component values of legacy usage analytics.
 */
sealed class ViewOrderDetailsComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object ExchangeDetails : ViewOrderDetailsComponent(ComponentName.Custom("exchange details"))
}
