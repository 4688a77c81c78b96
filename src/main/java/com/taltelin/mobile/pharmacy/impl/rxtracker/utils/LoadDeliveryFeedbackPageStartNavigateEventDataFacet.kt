/*
 * Supplies a factory that builds start-navigate analytics data for the feedback-comment link of
 * the Delivery component on the prescription status page.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

/**
 * The usage context is the literal link text, and the data is tagged as protected health
 * information.
 */
internal val LoadDeliveryFeedbackPageStartNavigateEventDataFacet: () -> ScenarioData =
    {
        StartNavigate(
            componentName = "Delivery",
            usageContext = "leave a comment to help us improve",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
    }
