/*
 * Builds the analytics record for the "add mobile phone" tap on the delivery confirmation page. It
 * is a StartNavigate value flagged as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName

internal object AddPhoneNumberStartNavigateEventScenarioDataFacet : () -> ScenarioData {
    /**
     * Creates a new record on every call. Keep its labels in step with
     * AddPhoneNumberStartNavigateEventScenarioFacet.
     */
    override fun invoke(): ScenarioData =
        StartNavigate(
            "Delivery Confirmation",
            "add mobile phone",
            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
        )
}
