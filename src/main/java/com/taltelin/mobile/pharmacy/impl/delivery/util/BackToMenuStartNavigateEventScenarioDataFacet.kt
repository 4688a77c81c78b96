/*
 * Builds the analytics record for the "Back To Menu" tap on the delivery confirmation page. It is
 * a StartNavigate value flagged as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

internal object BackToMenuStartNavigateEventScenarioDataFacet : () -> ScenarioData {
    /**
     * Creates a new record on every call. The label casing differs from the other facets, so match
     * it exactly in BackToMenuStartNavigateEventScenarioFacet.
     */
    override fun invoke(): ScenarioData =
        StartNavigate(
            "Delivery Confirmation",
            "Back To Menu",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
}
