package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The make a good impression component values of legacy usage analytics.
 */
sealed class MakeAGoodImpressionComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object Espot : MakeAGoodImpressionComponent(ComponentName.Espot)
}
