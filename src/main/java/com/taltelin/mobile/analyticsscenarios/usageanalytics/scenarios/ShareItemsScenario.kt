/*
 * Carries a share event as an immutable Scenario: the shared item's type and the page it came
 * from, both required.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "share items".
 */
data class ShareItemsScenario(
    @JvmField val sharedItemType: AnalyticsObject.ShareEventType,
    @JvmField val sourcePageName: AnalyticsPageName
) : Scenario {
    // Body property, so the data class's generated equals, hashCode, copy and toString leave it
    // out.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
