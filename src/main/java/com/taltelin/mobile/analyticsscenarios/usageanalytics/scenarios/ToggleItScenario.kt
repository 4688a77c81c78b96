/*
 * Records a toggle as a Scenario in which every field is optional, so ToggleItScenario() alone is
 * valid. index is an Int? and viewName a free String?, alongside the page, component and
 * ToggledState.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "toggle it".
 */
data class ToggleItScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val componentName: ComponentName? = null,
    @JvmField val state: AnalyticsObject.ToggledState? = null,
    @JvmField val index: Int? = null,
    @JvmField val viewName: String? = null
) : Scenario {
    // Body property: copy() and equals() ignore it, and Java reads it as a plain public field.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
