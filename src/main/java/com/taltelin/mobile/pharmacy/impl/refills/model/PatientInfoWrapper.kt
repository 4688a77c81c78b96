package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship

/**
 * Model for the information about a patient.
 *
 * @property patientId The patient number/id
 * @property firstName The patient's first name
 * @property lastName The patient's last name
 * @property fullName The patient's full name
 * @property relationshipType The patient's relationship type
 */
data class PatientInfoWrapper(
    val patientId: String,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val relationshipType: PersonInfoRelationship?
) {
    companion object {
        /**
         * patientId comes from the caller because Patient holds only personInfo; the names and
         * relationship are copied from patient.info.
         */
        fun build(patient: Patient, patientId: String): PatientInfoWrapper {
            return PatientInfoWrapper(
                patientId = patientId,
                firstName = patient.info.firstName,
                lastName = patient.info.lastName,
                fullName = patient.info.fullName,
                relationshipType = patient.info.relationshipType
            )
        }
    }
}
