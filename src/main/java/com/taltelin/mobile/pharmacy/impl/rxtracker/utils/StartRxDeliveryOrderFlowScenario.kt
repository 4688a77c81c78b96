package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowStepDescription

/**
 * Builds the analytics scenario for starting the Rx delivery order flow
 */
val StartRxDeliveryOrderFlowScenario: () -> Scenario = {
    StartFlowScenario(
        pageName = AppPageName.MyprescriptionsViewPrescriptionStatus.analyticsPageName,
        componentName = StartFlowComponent.DynamicComponentName(
            "Delivery",
            StartFlowStepDescription.CustomFlowStepDescription(
                stepDesc = "order Rx delivery"
            )
        )
    )
}
