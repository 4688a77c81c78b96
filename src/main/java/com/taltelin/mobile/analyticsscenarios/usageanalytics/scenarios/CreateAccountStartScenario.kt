/*
 * Holds one create-account-start event. The component, typed as any ComponentName, and the page
 * name are both optional, so CreateAccountStartScenario() with no arguments is valid.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "create account start".
 */
data class CreateAccountStartScenario(
    @JvmField val component: ComponentName? = null,
    @JvmField val pageName: AnalyticsPageName? = null
) : Scenario {
    // Always 1.0.0, and left out of equals and hashCode.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
