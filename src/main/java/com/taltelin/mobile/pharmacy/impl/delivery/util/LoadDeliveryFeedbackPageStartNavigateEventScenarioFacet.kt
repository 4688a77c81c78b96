/*
 * Describes the feedback-comment tap on the delivery confirmation page for the usage-analytics
 * Scenario API. Its page, component and context labels match
 * LoadDeliveryFeedbackPageStartNavigateEventScenarioDataFacet, and the object itself is the () ->
 * Scenario provider.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal object LoadDeliveryFeedbackPageStartNavigateEventScenarioFacet : () -> Scenario {
    /**
     * Returns a new StartNavigateScenario per call: the confirmation page's analyticsPageName, the
     * Custom "Delivery Confirmation" component and feedback context, and IsNotLeavingApp.
     */
    override fun invoke(): Scenario =
        StartNavigateScenario(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.analyticsPageName,
            ComponentName.Custom("Delivery Confirmation"),
            UsageContext.Custom("leave a comment to help us improve"),
            StartNavigateExitApp.IsNotLeavingApp
        )
}
