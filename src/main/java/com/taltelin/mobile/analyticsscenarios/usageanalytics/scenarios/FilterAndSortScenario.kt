package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "filter and sort".
 */
data class FilterAndSortScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AppPageName,
    @JvmField val analyticsObject: AnalyticsObject
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
