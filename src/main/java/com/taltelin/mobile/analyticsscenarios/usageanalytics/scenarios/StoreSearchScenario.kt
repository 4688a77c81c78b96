/*
 * Records a store search as a Scenario. component holds an AnalyticsPageName and componentName the
 * StoreSearchComponentName. term is a required Boolean, and emptySearch is a nullable one with
 * three states.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "store search".
 */
data class StoreSearchScenario(
    @JvmField val component: AnalyticsPageName,
    @JvmField val componentName: StoreSearchComponentName,
    @JvmField val value2: Any? = null,
    @JvmField val term: Boolean,
    @JvmField val emptySearch: Boolean? = null
) : Scenario {
    // Excluded from equality and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
