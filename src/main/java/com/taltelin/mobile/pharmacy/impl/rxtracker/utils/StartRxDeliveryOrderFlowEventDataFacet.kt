package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.values.AppPageName

/**
 * Starts the order flow from the status page. The event is classified
 * as protected health information.
 */
internal val StartRxDeliveryOrderFlowEventDataFacet: () -> ScenarioData =
    {
        StartFlow(
            stepName = "order Rx delivery",
            componentName = "Delivery",
            appPageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
        )
    }
