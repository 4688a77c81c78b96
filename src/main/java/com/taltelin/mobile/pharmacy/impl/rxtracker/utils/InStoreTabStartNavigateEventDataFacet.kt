/*
 * Supplies a factory that builds start-navigate analytics data for the "In Store Tab" usage of the
 * Delivery component on the prescription status page.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

/**
 * Component and usage context are plain strings here, and the data is tagged as protected health
 * information.
 */
internal val InStoreTabStartNavigateEventDataFacet: () -> ScenarioData =
    {
        StartNavigate(
            componentName = "Delivery",
            usageContext = "In Store Tab",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
    }
