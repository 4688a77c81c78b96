/*
 * Packs a filter-and-sort event: the component and page where it happened, and the
 * AnalyticsObject.LegacyFilter describing the chosen filters. All three are required, so a caller
 * must have each one before building it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "filter and sort".
 */
data class FilterAndSortScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val analyticsObject: AnalyticsObject.LegacyFilter
) : Scenario {
    // It is not a constructor property, so two scenarios with equal fields compare equal
    // regardless of it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
