/*
 * Limits check-item component names to two singletons: a Custom name and the shared ListDetails
 * constant.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The check item component name values of legacy usage analytics.
 */
sealed class CheckItemComponentName(val value: ComponentName) {
    // Returns the wrapped ComponentName's text, so callers can log the case directly.
    override fun toString(): String = value.toString()

    object WayfinderListDetails : CheckItemComponentName(ComponentName.Custom("wayfinder list details"))

    object ListDetails : CheckItemComponentName(ComponentName.ListDetails)
}
