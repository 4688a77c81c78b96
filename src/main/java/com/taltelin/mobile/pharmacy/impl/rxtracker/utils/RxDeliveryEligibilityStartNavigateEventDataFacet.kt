/*
 * Supplies a factory that builds start-navigate analytics data for the Rx Delivery Eligibility
 * usage of the Delivery component on the prescription status page.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

/**
 * Both labels are plain strings, and the data is tagged as protected health information.
 */
internal val RxDeliveryEligibilityStartNavigateEventDataFacet: () -> ScenarioData =
    {
        StartNavigate(
            componentName = "Delivery",
            usageContext = "Rx Delivery Eligibility",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
    }
