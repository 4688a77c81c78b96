package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for a patient.
 *
 * @property info The patient information
 */
@JsonClass(generateAdapter = true)
data class Patient(
    @Json(name = "personInfo")
    val info: PersonInfo
)
