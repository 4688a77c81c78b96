/*
 * Records one product view as a Scenario: the required component, untyped products and nutrition
 * rating, and an optional page.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view product".
 */
data class ViewProductScenario(
    @JvmField val component: ViewProductComponent,
    @JvmField val products: Any? = null,
    @JvmField val nutritionRating: Any? = null,
    @JvmField val pageName: AnalyticsPageName? = null
) : Scenario {
    // Schema version 1.0.0. Equality compares component by identity, since ViewProductComponent
    // subclasses do not override equals.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
