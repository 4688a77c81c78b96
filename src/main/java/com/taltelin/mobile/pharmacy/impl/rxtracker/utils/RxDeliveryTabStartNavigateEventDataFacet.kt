package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

/**
 * Unlike the other delivery navigation events, this one reports the Rx Delivery tab page rather
 * than the status page.
 */
internal val RxDeliveryTabStartNavigateEventDataFacet: () -> ScenarioData =
    {
        StartNavigate(
            component = "Delivery",
            componentDetail = "Rx Delivery",
            page = AppPageName.MyprescriptionsViewPrescriptionStatusRxDelivery,
            classification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
    }
