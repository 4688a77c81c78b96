/*
 * Restricts the component name of an add-new-list event to two singletons, each wrapping a
 * ComponentName constant.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add new list component name values of legacy usage analytics.
 */
sealed class AddNewListComponentName(val value: ComponentName) {
    // Delegates to the wrapped ComponentName, so ListDetails prints the same text as
    // ComponentName.ListDetails.
    override fun toString(): String = value.toString()

    object WayfinderPickYourList : AddNewListComponentName(ComponentName.WayfinderPickYourList)

    object ListDetails : AddNewListComponentName(ComponentName.ListDetails)
}
