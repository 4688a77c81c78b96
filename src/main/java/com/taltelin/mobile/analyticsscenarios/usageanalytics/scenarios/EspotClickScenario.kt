/*
 * Records an espot click. Only usageContext is required; component, page, index, monetized flag,
 * details and monetization builder default to null when unknown.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "espot click".
 */
data class EspotClickScenario(
    @JvmField val componentName: EspotComponent? = null,
    @JvmField val usageContext: EspotUsageContext,
    @JvmField val pageName: com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName? = null,
    @JvmField val toaItemIndex: Int? = null,
    @JvmField val isMonetized: Boolean? = null,
    @JvmField val toaDetails: String? = null,
    @JvmField val monetization: MonetizationValueBuilder? = null
) : Scenario {
    // It sits outside the primary constructor, so copy() and equality never compare it, and Java
    // reads it as a public field.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
