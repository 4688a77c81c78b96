/*
 * Describes the "change payment method" tap for the usage-analytics Scenario API, with the
 * component set to "Payment" on the delivery details summary page rather than the confirmation
 * page. The object serves directly as a () -> Scenario provider.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal object ChangePaymentStartNavigateEventScenarioFacet : () -> Scenario {
    /**
     * Returns a fresh StartNavigateScenario per call, with the page converted through
     * analyticsPageName and the labels wrapped as Custom values. IsNotLeavingApp is fixed.
     */
    override fun invoke(): Scenario =
        StartNavigateScenario(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.analyticsPageName,
            ComponentName.Custom("Payment"),
            UsageContext.Custom("change payment method"),
            StartNavigateExitApp.IsNotLeavingApp
        )
}
