package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The scan item component values of legacy usage analytics.
 */
sealed class ScanItemComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()
}
