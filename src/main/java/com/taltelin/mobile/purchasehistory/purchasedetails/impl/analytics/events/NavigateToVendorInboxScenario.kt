package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Legacy scenario for navigating from past order details to the marketplace messages.
 */
internal val NavigateToVendorInboxScenario: () -> Scenario = {
    StartNavigateScenario(
        pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
        componentName = ComponentName.OrderDetails,
        usageContext = UsageContext.Custom("view marketplace messages"),
        exitApp = StartNavigateExitApp.IsNotLeavingApp
    )
}
