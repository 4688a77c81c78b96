/*
 * Holds one check-items event. The page, the item position and a non-null product list are
 * required, while componentName is untyped and optional, so any value or none fits.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "check items".
 */
data class CheckItemsScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val itemPosition: Int,
    @JvmField val products: List<Any?>,
    @JvmField val componentName: Any? = null
) : Scenario {
    // Fixed at 1.0.0, and copy cannot change it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
