/*
 * Builds the typed add-to-calendar scenario for the order details component on the pending order
 * details page.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario

/**
 * As a stateless singleton implementing () -> Scenario, it can be handed around as a plain factory
 * function, and each invoke constructs a separate scenario object.
 */
internal object AddToCalendarScenarioFacet : () -> Scenario {
    override fun invoke() =
        AddToCalendarScenario(
            ComponentName.OrderDetails,
            AnalyticsPageName.OrderHistory.OrderDetailsWithinPending
        )
}
