/*
 * Builds a CompleteFlow analytics record for the "Payment" component on the delivery details
 * summary page, flagged as protected health information.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.values.AppPageName

internal object CompleteDeliveryFlowEventScenarioDataFacet : () -> ScenarioData {
    /**
     * A new record is made per call, and the third argument is always false.
     */
    override fun invoke(): ScenarioData =
        CompleteFlow(
            "Payment",
            AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
            false,
            dataClassification = CompleteFlow.DataClassification.ProtectedHealthInformation
        )
}
