/*
 * Closed set of enroll components holding one singleton, AutoRefill, which wraps
 * ComponentName.AutoRefill.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The enroll component values of legacy usage analytics.
 */
sealed class EnrollComponent(val value: ComponentName) {
    // Prints the wrapped name's text.
    override fun toString(): String = value.toString()

    object AutoRefill : EnrollComponent(ComponentName.AutoRefill)
}
