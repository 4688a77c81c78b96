/*
 * Describes the "Back To Menu" tap on the delivery confirmation page for the usage-analytics
 * Scenario API. It mirrors the labels and page of BackToMenuStartNavigateEventScenarioDataFacet,
 * and the object itself is the () -> Scenario provider.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal object BackToMenuStartNavigateEventScenarioFacet : () -> Scenario {
    /**
     * Builds a new StartNavigateScenario per call: the analyticsPageName of the confirmation page,
     * Custom component and context labels, and IsNotLeavingApp.
     */
    override fun invoke(): Scenario =
        StartNavigateScenario(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.analyticsPageName,
            ComponentName.Custom("Delivery Confirmation"),
            UsageContext.Custom("Back To Menu"),
            StartNavigateExitApp.IsNotLeavingApp
        )
}
