/*
 * Request body holding one patient identifier, serialized under the JSON key patientNumber.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillsRequest(
    @Json(name = "patientNumber")
    val patientId: String
)
