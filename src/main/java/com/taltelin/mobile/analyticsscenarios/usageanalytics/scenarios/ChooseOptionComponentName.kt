package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The choose option component name values of legacy usage analytics.
 */
sealed class ChooseOptionComponentName(val value: ComponentName) {
    override fun toString(): String = value.toString()

    class ReadyToGo(val eta: Int) : ChooseOptionComponentName(ComponentName.Custom("ready to go"))
}
