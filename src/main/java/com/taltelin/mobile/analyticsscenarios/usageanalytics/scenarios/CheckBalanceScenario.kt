/*
 * Holds one check-balance event. All three fields are required and non-null, pairing the page and
 * the tool value with the CheckBalanceComponent in use.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "check balance".
 */
data class CheckBalanceScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val value1: AnalyticsObject.CheckBalanceToolValue,
    @JvmField val componentName: CheckBalanceComponent
) : Scenario {
    // Outside the data-class constructor, so equals, hashCode and toString leave it out.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
