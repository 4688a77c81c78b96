/*
 * Builds the typed start-navigate scenario for modifying an order from the pending order details
 * page, for the order details component, and marks the navigation as not leaving the app.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * A stateless singleton used as a () -> Scenario factory, so each invoke creates a separate
 * scenario object.
 */
internal object ModifyScenarioFacet : () -> Scenario {
    /**
     * UsageContext.Custom carries free text, and "modify order" has to keep matching the literal
     * in ModifyDataFacet.
     */
    override fun invoke() =
        StartNavigateScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
            componentName = ComponentName.OrderDetails,
            usageContext = UsageContext.Custom("modify order"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
}
