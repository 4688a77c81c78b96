/*
 * Auto refill enrollment request body, where enroll defaults to true, the privacy override
 * defaults to false, and patientId is sent as patientNumber.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillEnrollRequest(
    @Json(name = "enrollForAutoRefill")
    val enroll: Boolean = true,
    val facilityId: String,
    val overridePrivacySetting: Boolean = false,
    @Json(name = "patientNumber")
    val patientId: String,
    val relationshipType: String
)
