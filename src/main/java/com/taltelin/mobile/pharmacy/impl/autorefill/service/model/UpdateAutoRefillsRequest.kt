/*
 * Holds an auto-refill enrollment update; @Json maps patientId and rxRecordNumbers to the JSON
 * keys patientNumber and patientRxRecordNumbers.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateAutoRefillsRequest(
    val enroll: Boolean,
    @Json(name = "patientNumber")
    val patientId: String,
    @Json(name = "patientRxRecordNumbers")
    val rxRecordNumbers: List<String>
)
