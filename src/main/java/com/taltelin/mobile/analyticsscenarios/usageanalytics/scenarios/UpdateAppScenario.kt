/*
 * Records an app update event as a Scenario with exactly two required values, a page and the
 * Boolean toolValue.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "update app".
 */
data class UpdateAppScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val toolValue: Boolean
) : Scenario {
    // Not part of the generated equals or copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
