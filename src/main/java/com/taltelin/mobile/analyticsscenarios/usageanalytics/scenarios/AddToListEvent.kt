package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list event values of legacy usage analytics.
 */
sealed class AddToListEvent(val value: String) {
    override fun toString(): String = value.toString()

    object AddToList : AddToListEvent("add to list")

    object AddAllToList1 : AddToListEvent("add all to list 1")
}
