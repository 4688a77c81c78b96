package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario

/**
 * Refunds on a past order are sent as a flow event rather than navigation. isFlowStart must stay
 * false here and in RefundsDataFacet.
 */
internal object RefundsScenarioFacet : () -> Scenario {
    override fun invoke() =
        StartFlowScenario(
            pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
            startFlowComponent = StartFlowComponent.OrderDetails,
            isFlowStart = false
        )
}
