/*
 * Converts a core PatientProfile into a PatientDataWrapper, copying its fields and setting the
 * selected flag, which is false by default.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util

import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper

fun PatientProfile.toPatientDataWrapper(selected: Boolean = false): PatientDataWrapper {
    // A null result from getGenderType is stored as an empty string.
    return PatientDataWrapper(
        patientId = patientId,
        name = fullName,
        dob = dob,
        gender = relationshipType.getGenderType(gender) ?: "",
        autoRefillEnrolled = isAutoRefillEnrolled,
        eprnAccountNumber = this.eprnAccountNumber,
        selected = selected
    )
}
