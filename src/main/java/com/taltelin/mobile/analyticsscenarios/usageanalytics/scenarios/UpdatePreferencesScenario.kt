/*
 * Records a preferences update as a Scenario. componentName and the AccountSection preferences are
 * required, while value0 and pageName are optional. value0 comes first, so positional calls must
 * supply it before the component.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "update preferences".
 */
data class UpdatePreferencesScenario(
    @JvmField val value0: Any? = null,
    @JvmField val componentName: UpdatePreferencesComponent,
    @JvmField val preferences: AnalyticsObject.AccountSection,
    @JvmField val pageName: AnalyticsPageName? = null
) : Scenario {
    // Left out of equality and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
