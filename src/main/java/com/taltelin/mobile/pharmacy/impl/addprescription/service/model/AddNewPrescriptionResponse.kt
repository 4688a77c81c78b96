package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonClass

/**
 * Response model for adding new prescription
 */
@JsonClass(generateAdapter = true)
data class AddNewPrescriptionResponse(
    val type: String?,
    val facilityId: String?
)
