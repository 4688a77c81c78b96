/*
 * Records one store details view as a Scenario: a page held in the field named component, the
 * locator it came from, a position, the store id and an optional filter.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view store details".
 */
data class ViewStoreDetailsScenario(
    @JvmField val component: AnalyticsPageName,
    @JvmField val componentName: ViewStoreDetailsComponent,
    @JvmField val analyticsPosition: Int,
    @JvmField val storeId: String,
    @JvmField val storeFilter: String? = null
) : Scenario {
    // Schema version 1.0.0, left out of equality and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
