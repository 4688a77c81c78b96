/*
 * Records an item availability update as a Scenario. pageName and the String basketId are
 * required, and the five numbered values are untyped and default to null. Kotlin callers must name
 * basketId to skip value1 and value2.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "update item availability".
 */
data class UpdateItemAvailabilityScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val value1: Any? = null,
    @JvmField val value2: Any? = null,
    @JvmField val basketId: String,
    @JvmField val value4: Any? = null,
    @JvmField val value5: Any? = null,
    @JvmField val value6: Any? = null
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
