/*
 * Records an impression of an espot component, where only componentName is required. isMAGIkpm,
 * when set to MAGIKpm.True, may carry monetization builders, while page and position default to
 * null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "make a good impression".
 */
data class MakeAGoodImpressionScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val componentName: MakeAGoodImpressionComponent,
    @JvmField val isMAGIkpm: MAGIKpm? = null,
    @JvmField val position: Int? = null
) : Scenario {
    // The same on every instance.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
