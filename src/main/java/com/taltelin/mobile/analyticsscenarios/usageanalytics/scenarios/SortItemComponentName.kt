/*
 * Offers the fixed component names a sort-items event can report, each a singleton wrapping a
 * ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The sort item component name values of legacy usage analytics.
 */
sealed class SortItemComponentName(val value: ComponentName) {
    // Delegates to the wrapped ComponentName's own toString.
    override fun toString(): String = value.toString()

    // Built from literal text through ComponentName.Custom rather than a predefined ComponentName
    // entry.
    object WayfinderListDetails : SortItemComponentName(ComponentName.Custom("wayfinder list details"))

    object ListDetails : SortItemComponentName(ComponentName.ListDetails)
}
