/*
 * Records a sort action as a Scenario. Only pageName is required, and componentName and sortedBy
 * are typed Any?, so any value, including null, compiles.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "sort items".
 */
data class SortItemsScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: Any? = null,
    @JvmField val sortedBy: Any? = null
) : Scenario {
    // Not a constructor property, so copy() cannot change it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
