/*
 * Builds the typed start-navigate scenario for check-in on the pending order details page, for the
 * order details component, and records that the user stays in the app.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Holds no state, so every invoke builds a new scenario object from the same constants.
 */
internal object CheckInScenarioFacet : () -> Scenario {
    /**
     * UsageContext.Custom carries free text, so "check in" must be kept identical to the string in
     * CheckInDataFacet for both reports to describe one action.
     */
    override fun invoke() =
        StartNavigateScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
            componentName = ComponentName.OrderDetails,
            usageContext = UsageContext.Custom("check in"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
}
