/*
 * Builds the analytics record for the "leave a comment to help us improve" tap on the delivery
 * confirmation page. It is a StartNavigate value flagged as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

internal object LoadDeliveryFeedbackPageStartNavigateEventScenarioDataFacet : () -> ScenarioData {
    /**
     * Creates a new record per call. The long context string must match
     * LoadDeliveryFeedbackPageStartNavigateEventScenarioFacet character for character for the two
     * records to carry the same label.
     */
    override fun invoke(): ScenarioData =
        StartNavigate(
            "Delivery Confirmation",
            "leave a comment to help us improve",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
}
