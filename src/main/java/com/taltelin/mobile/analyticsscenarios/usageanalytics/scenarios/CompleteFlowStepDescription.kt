/*
 * Names the step reached in a flow, using three fixed texts plus one case for any other text the
 * caller gives.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The complete flow step description values of legacy usage analytics.
 */
sealed class CompleteFlowStepDescription(val value: String) {
    // Returns the step text, so ConfirmAddress gives "confirm address".
    override fun toString(): String = value.toString()

    object ConfirmAddress : CompleteFlowStepDescription("confirm address")

    // Passes value through unchanged. Equality stays identity-based, so equal texts do not make
    // equal instances.
    class CustomFlowStepDescription(value: String) : CompleteFlowStepDescription(value.toString())

    object SelectPaymentOptionAndReviewSummary : CompleteFlowStepDescription("select payment option and review summary")

    object ConfirmationPrescriptionRefillDone : CompleteFlowStepDescription("confirmation prescription refill done")
}
