/*
 * Carries the fields of a delivery option request, which Moshi serialises with patientId under the
 * JSON key "patientNumber".
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryOptionRequest(
    @Json(name = "patientNumber") val patientId: String,
    val rxNumber: String,
    val recordNumber: String,
    val rxFillSeq: String
)
