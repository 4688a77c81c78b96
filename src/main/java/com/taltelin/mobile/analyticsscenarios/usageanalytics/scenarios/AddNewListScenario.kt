/*
 * Holds one add-new-list event. componentName and pageName are required, while the untyped quick
 * list object and the typed QuickList interaction default to null, so callers pass whichever they
 * have.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add new list".
 */
data class AddNewListScenario(
    @JvmField val componentName: AddNewListComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val quickListObject: Any? = null,
    @JvmField val quickListInteraction: AnalyticsObject.QuickList? = null
) : Scenario {
    // Body property, so it stays outside data-class equality and copy, and each instance reports
    // schema 1.0.0.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
