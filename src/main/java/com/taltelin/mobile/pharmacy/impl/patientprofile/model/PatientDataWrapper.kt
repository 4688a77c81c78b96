package com.taltelin.mobile.pharmacy.impl.patientprofile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Wraps the information for a specific patient.
 *
 * @property patientId
 * The Id of the patient
 * @property name
 * The name of the patient
 * @property dob
 * The date of birth for the patient
 * @property gender
 * The gender of the patient
 * @property autoRefillEnrolled
 * The auto refill enrollment status for this patient
 * @property eprnAccountNumber
 * The EPRN account number of the patient
 * @property selected
 * Whether this patient is currently selected
 */
@Parcelize
data class PatientDataWrapper(
    val patientId: String,
    val name: String,
    val dob: String,
    val gender: String,
    val autoRefillEnrolled: Boolean,
    val eprnAccountNumber: String,
    var selected: Boolean
) : Parcelable
