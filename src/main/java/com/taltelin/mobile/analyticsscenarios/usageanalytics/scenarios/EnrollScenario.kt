/*
 * Holds an enroll event as a value: the EnrollComponent used and the page shown next, both
 * required.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "enroll".
 */
data class EnrollScenario(
    @JvmField val component: EnrollComponent,
    @JvmField val newPage: AnalyticsPageName
) : Scenario {
    // Declared in the body, so data-class equals, hashCode, copy and toString ignore it, and every
    // instance gets the same version.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
