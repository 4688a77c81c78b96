/*
 * Builds the typed start-navigate scenario for viewing a receipt. It uses the past order details
 * page, unlike the check-in, modify and on-my-way scenarios, which use the pending page.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * A stateless singleton implementing () -> Scenario, so each invoke returns a separate scenario
 * for the order details component.
 */
internal object ReceiptImageScenarioFacet : () -> Scenario {
    /**
     * The page is OrderDetailsWithinPast because receipts belong to past orders, and the custom
     * usage text "view receipt" is kept equal to the one in ReceiptImageDataFacet.
     */
    override fun invoke() =
        StartNavigateScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
            componentName = ComponentName.OrderDetails,
            usageContext = UsageContext.Custom("view receipt"),
            exitApp = StartNavigateExitApp.IsNotLeavingApp
        )
}
