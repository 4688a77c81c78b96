/*
 * Holds the single value sent in an enrollment-info request, which Moshi reads and writes as
 * patientId under the JSON key patientNumber.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class EnrollInfoRequest(
  @Json(name = "patientNumber")
  val patientId: String
)
