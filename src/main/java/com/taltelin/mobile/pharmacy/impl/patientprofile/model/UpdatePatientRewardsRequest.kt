package com.taltelin.mobile.pharmacy.impl.patientprofile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to update a patient's rewards.
 *
 * @property patientId
 * The patient number.
 * @property loyaltyNumber
 * The user's loyalty number.
 */
@JsonClass(generateAdapter = true)
data class UpdatePatientRewardsRequest(
    @Json(name = "patientNumber")
    val patientId: String,
    @Json(name = "loyaltyID")
    val loyaltyNumber: String
)
