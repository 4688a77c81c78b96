/*
 * Describes completion of the payment step for the usage-analytics Scenario API, on the delivery
 * details summary page. Unlike CompleteDeliveryFlowEventScenarioDataFacet, it also attaches the
 * step description "submit rx delivery" to the "Payment" component.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription

internal object CompleteDeliveryFlowEventScenarioFacet : () -> Scenario {
    /**
     * Wraps the component name and custom step description in a DynamicComponentName and passes
     * false as the last argument, matching the false in the data facet.
     */
    override fun invoke(): Scenario =
        CompleteFlowScenario(
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.analyticsPageName,
            CompleteFlowComponent.DynamicComponentName(
                "Payment",
                CompleteFlowStepDescription.CustomFlowStepDescription("submit rx delivery")
            ),
            false
        )
}
