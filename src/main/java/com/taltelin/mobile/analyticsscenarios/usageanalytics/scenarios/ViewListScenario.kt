/*
 * Records one list view as a Scenario; only the shopping list count and the default-list flag are
 * required and typed, while the rest accept any value or null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view list".
 */
data class ViewListScenario(
    @JvmField val pageName: Any? = null,
    @JvmField val componentName: Any? = null,
    @JvmField val usageContext: Any? = null,
    @JvmField val itemIndex: Any? = null,
    @JvmField val shoppingListCount: Int,
    @JvmField val isDefaultList: Boolean,
    @JvmField val products: Any? = null
) : Scenario {
    // Schema version 1.0.0, outside equals and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
