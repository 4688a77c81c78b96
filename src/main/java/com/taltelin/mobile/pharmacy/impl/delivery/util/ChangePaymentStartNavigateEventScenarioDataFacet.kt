/*
 * Builds the analytics record for the "change payment method" tap. Unlike the confirmation facets,
 * it uses the delivery details summary page and the "Payment" component label.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

internal object ChangePaymentStartNavigateEventScenarioDataFacet : () -> ScenarioData {
    /**
     * Creates a new record per call, flagged as protected health information. Its labels match
     * ChangePaymentStartNavigateEventScenarioFacet.
     */
    override fun invoke(): ScenarioData =
        StartNavigate(
            "Payment",
            "change payment method",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
}
