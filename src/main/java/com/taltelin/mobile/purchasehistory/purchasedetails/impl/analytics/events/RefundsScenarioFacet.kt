package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario

/**
 * Refunds on a past order are sent as a flow event rather than navigation. RefundsDataFacet
 * forces no new flow either.
 */
internal object RefundsScenarioFacet : () -> Scenario {
    override fun invoke() =
        StartFlowScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
            componentName = StartFlowComponent.OrderDetails
        )
}
