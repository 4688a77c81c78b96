/*
 * Derives one status from a prescription response by checking in priority order. Suspended wins
 * over overdue, and both win over the refill-status text, which is compared ignoring case.
 * READY_FOR_PICKUP counts as InProgress, and any unmatched text falls to Normal.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

enum class AutoRefillPrescriptionStatus {
    Suspended, Overdue, NeverFilled, InProgress, Normal;

    companion object {
        fun getStatus(prescription: AutoRefillsPrescriptionResponse): AutoRefillPrescriptionStatus {
            val refillStatus = prescription.prescriptionRefillStatus
            return when {
                prescription.suspended -> Suspended
                prescription.overdue -> Overdue
                refillStatus.equals("NEVER_FILLED", ignoreCase = true) ||
                refillStatus.equals("NEVER_FILLED_WITH_CALL_TO_PRESCRIBER", ignoreCase = true) -> NeverFilled
                refillStatus.equals("IN_PROGRESS", ignoreCase = true) ||
                refillStatus.equals("READY_FOR_PICKUP", ignoreCase = true) -> InProgress
                else -> Normal
            }
        }
    }
}
