/*
 * Holds one complete-reuse-list event. All five fields are required and non-null, combining the
 * list type and tool value from AnalyticsObject with the page, the CompleteReuseListComponent and
 * the CompleteReuseListUsageContext.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "complete reuse list".
 */
data class CompleteReuseListScenario(
    @JvmField val value0: AnalyticsObject.CompleteReuseListType,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val value2: AnalyticsObject.CompleteReuseToolValue,
    @JvmField val componentName: CompleteReuseListComponent,
    @JvmField val usageContext: CompleteReuseListUsageContext
) : Scenario {
    // Left out of equality and copy, so each instance reports 1.0.0.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
