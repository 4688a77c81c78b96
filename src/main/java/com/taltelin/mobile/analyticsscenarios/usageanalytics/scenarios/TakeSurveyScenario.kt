/*
 * Records a survey being taken as a Scenario whose page and component are both optional, so an
 * empty TakeSurveyScenario() is valid.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "take survey".
 */
data class TakeSurveyScenario(
    @JvmField val fromPageName: AnalyticsPageName? = null,
    @JvmField val componentName: TakeSurveyScenarioComponent? = null
) : Scenario {
    // Excluded from the data class's equals and hashCode.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
