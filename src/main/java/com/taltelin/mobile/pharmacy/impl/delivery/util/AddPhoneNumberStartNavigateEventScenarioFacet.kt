/*
 * Describes the same "add mobile phone" tap for the usage-analytics Scenario API, as a
 * StartNavigateScenario on the delivery confirmation page. Because the object has function type,
 * it can be passed wherever a () -> Scenario provider is expected.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal object AddPhoneNumberStartNavigateEventScenarioFacet : () -> Scenario {
    /**
     * The page comes from the analyticsPageName extension on the AppPageName value, and the
     * free-text labels are wrapped as Custom component and context values. IsNotLeavingApp is
     * always passed.
     */
    override fun invoke(): Scenario =
        StartNavigateScenario(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.analyticsPageName,
            ComponentName.Custom("Delivery Confirmation"),
            UsageContext.Custom("add mobile phone"),
            StartNavigateExitApp.IsNotLeavingApp
        )
}
