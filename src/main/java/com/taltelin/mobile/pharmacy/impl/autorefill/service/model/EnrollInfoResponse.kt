/*
 * Holds the enrollment-info reply: an optional pharmacy, an optional enrollment flag and a
 * required patient id. The last two are renamed in JSON through their @Json names.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class EnrollInfoResponse(
  val autoRefillPharmacy: PharmacyStoreDetailsResponse?,
  @Json(name = "isPatientEnrolledForAutoRefill")
  val isEnrolled: Boolean?,
  @Json(name = "patientNumber")
  val patientId: String
)
