/*
 * Records a store pick. The page (held in the field named component), the picking component, its
 * position and storeId are required, while the search term and term flag are optional.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "select store".
 */
data class SelectStoreScenario(
    @JvmField val component: AnalyticsPageName,
    @JvmField val componentName: SelectStoreComponent,
    @JvmField val analyticsPosition: Int,
    @JvmField val value3: AnalyticsObject.SearchTerm? = null,
    @JvmField val storeId: String,
    @JvmField val term: Boolean? = null
) : Scenario {
    // A constant version, left out of equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
