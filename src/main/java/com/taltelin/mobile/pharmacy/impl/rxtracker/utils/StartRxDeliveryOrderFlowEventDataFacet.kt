package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.values.AppPageName

/**
 * Starts the order flow from the status page. isLeavingApp is false, and the event is classified
 * as protected health information.
 */
internal val StartRxDeliveryOrderFlowEventDataFacet: () -> ScenarioData =
    {
        StartFlow(
            flow = "order Rx delivery",
            component = "Delivery",
            isLeavingApp = false,
            page = AppPageName.MyprescriptionsViewPrescriptionStatus,
            classification = StartFlow.DataClassification.ProtectedHealthInformation
        )
    }
