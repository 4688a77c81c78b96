package com.taltelin.mobile.pharmacy.impl.delivery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents the json object (name and value) for each prescription
 * sent when submitting a delivery.
 *
 * @property patientId id of the patient who owns this prescription, serialized as "patientNumber"
 * @property rxNumber prescription number
 * @property recordNumber record number of this prescription
 * @property rxFillSeq fill sequence of this prescription
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubmitDeliveryPrescription(
    @Json(name = "patientNumber") val patientId: String,
    val rxNumber: String,
    val recordNumber: String,
    val rxFillSeq: String
)
