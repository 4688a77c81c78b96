/*
 * Supplies a factory that builds start-navigate analytics data for the Rx Delivery usage of the
 * Delivery component on the Rx Delivery status page.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

/**
 * Unlike the other Delivery navigations, this uses the Rx Delivery variant of the status page.
 */
internal val RxDeliveryTabStartNavigateEventDataFacet: () -> ScenarioData =
    {
        StartNavigate(
            componentName = "Delivery",
            usageContext = "Rx Delivery",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDelivery,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
    }
