package com.taltelin.mobile.pharmacy.impl.rxtracker.model

import com.taltelin.mobile.pharmacy.impl.refills.model.PatientInfoWrapper

/**
 * A patient whose prescriptions the Rx tracker lists under one pharmacy.
 */
data class RxTrackerPatientItem(
    val patientId: String,
    val name: String
) {
    companion object {
        fun build(patient: PatientInfoWrapper) = RxTrackerPatientItem(patient.patientId, patient.fullName)
    }
}
