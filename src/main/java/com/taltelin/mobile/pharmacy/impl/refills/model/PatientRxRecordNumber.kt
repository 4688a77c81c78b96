/*
 * Holds patientNum and rxRecordNumber, both non-null strings, for Moshi JSON mapping.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientRxRecordNumber(
    val patientNum: String,
    val rxRecordNumber: String,
)
