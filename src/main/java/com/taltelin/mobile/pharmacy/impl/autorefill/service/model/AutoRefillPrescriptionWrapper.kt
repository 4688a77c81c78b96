/*
 * Pairs a prescription with mutable screen state: whether its auto-refill switch is on, whether
 * the user may change it, and an optional message. build seeds toggleOn from the prescription's
 * enrollment and takes the other two values from getPrescriptionViewState.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

data class AutoRefillPrescriptionWrapper(
    val prescription: AutoRefillPrescription,
    var toggleOn: Boolean,
    val allowToggleChange: Boolean,
    var errorMessage: StringResult?
) {
    companion object {
        fun build(prescription: AutoRefillPrescription): AutoRefillPrescriptionWrapper {
            val prescriptionViewState = getPrescriptionViewState(prescription.status, prescription.autoRefillToggle)
            return AutoRefillPrescriptionWrapper(
                prescription = prescription,
                toggleOn = prescription.autoRefillToggle,
                allowToggleChange = prescriptionViewState.first,
                errorMessage = prescriptionViewState.second
            )
        }

        private fun getPrescriptionViewState(
            status: AutoRefillPrescriptionStatus,
            enrolled: Boolean
        ): Pair<Boolean, StringResult?> {
            // Suspended, Overdue and NeverFilled lock the switch and supply a message, while
            // InProgress and Normal leave it editable with no message.
            return when (status) {
                AutoRefillPrescriptionStatus.Suspended ->
                    false to Resource(R.string.auto_refill_suspended_message)
                AutoRefillPrescriptionStatus.Overdue -> {
                    // Only Overdue depends on enrollment, and it shows a different text when the
                    // prescription is enrolled.
                    val msg = if (enrolled)
                        Resource(R.string.auto_refill_overdue_enrolled)
                    else
                        Resource(R.string.auto_refill_overdue)
                    false to msg
                }
                AutoRefillPrescriptionStatus.NeverFilled ->
                    false to Resource(R.string.auto_refill_never_filled)
                else -> true to null
            }
        }
    }
}
