/*
 * Holds one create-pin event with a required page name and a non-null initialPin flag, so callers
 * must state the flag explicitly.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "create pin".
 */
data class CreatePinScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val initialPin: Boolean
) : Scenario {
    // Fixed schema version kept outside data-class equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
