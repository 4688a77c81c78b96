/*
 * Records an item removal: page and itemDetails are required, and component is optional and of any
 * type. ItemType.CartItem turns its list into a single string label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "remove it".
 */
data class RemoveItScenario(
    @JvmField val page: AnalyticsPageName,
    @JvmField val component: Any? = null,
    @JvmField val itemDetails: ItemType
) : Scenario {
    // Excluded from equality.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
