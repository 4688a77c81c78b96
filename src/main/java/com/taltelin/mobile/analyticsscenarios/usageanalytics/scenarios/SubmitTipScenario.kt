/*
 * Records a tip change as a Scenario. All five values are required: the modified and original tip
 * amounts are AnalyticsObject wrappers, while orderTotal is a bare Double.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "submit tip".
 */
data class SubmitTipScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val component: SubmitTipComponent,
    @JvmField val modifiedTipAmount: AnalyticsObject.ModifiedTipAmount,
    @JvmField val originalTipAmount: AnalyticsObject.OriginalTipAmount,
    @JvmField val orderTotal: Double
) : Scenario {
    // Outside the constructor, so it never affects equality of two tip records.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
