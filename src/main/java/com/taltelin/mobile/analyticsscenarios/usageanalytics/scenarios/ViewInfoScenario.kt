/*
 * Records one view info event as a Scenario: the component, what info was viewed, and an optional
 * page.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * Legacy usage analytics scenario "view info".
 */
data class ViewInfoScenario(
    @JvmField val componentName: ViewInfoComponentName,
    @JvmField val infoViewed: InfoViewed,
    @JvmField val page: AnalyticsPageName? = null
) : Scenario {
    /**
     * Fixed at schema version 1.0.0; as a body property it stays out of equality and copy.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
