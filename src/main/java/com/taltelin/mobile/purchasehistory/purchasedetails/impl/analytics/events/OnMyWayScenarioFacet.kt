/*
 * Builds the typed start-navigate scenario for the on-my-way action on the pending order details
 * page, for the order details component, and records that the user stays within the app.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Holds no state, so repeated calls give separate scenario objects built from the same fixed
 * values.
 */
internal object OnMyWayScenarioFacet : () -> Scenario {
    /**
     * The custom usage context "be there in 15!" matches OnMyWayDataFacet character for character,
     * so a change to either string means the same change in the other.
     */
    override fun invoke() =
        StartNavigateScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
            componentName = ComponentName.OrderDetails,
            usageContext = UsageContext.Custom("be there in 15!"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
}
