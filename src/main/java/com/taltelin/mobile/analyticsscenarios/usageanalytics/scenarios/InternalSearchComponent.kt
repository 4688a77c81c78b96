/*
 * Picks the component a search came from.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The internal search component values of legacy usage analytics.
 */
sealed class InternalSearchComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    // The label is always "list search", and value0 is kept apart from it.
    class ListSearch(val value0: Int) : InternalSearchComponent(ComponentName.Custom("list search"))

    // value0 becomes the component name itself. InternalSearch("deals", 4) is named "deals" and
    // keeps couponsCount 4 aside.
    class InternalSearch(val value0: String, val couponsCount: Int) : InternalSearchComponent(ComponentName.Custom(value0))
}
