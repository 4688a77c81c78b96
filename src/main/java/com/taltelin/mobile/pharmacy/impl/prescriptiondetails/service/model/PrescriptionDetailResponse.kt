/*
 * Holds one prescription's details as read from a JSON response by Moshi: patient, prescriber,
 * drug, dates, refill count, the pharmacy that filled it and its refill events.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriberDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter reads the JSON keys fillLocation and refillEvents into
 * pharmacyFillLocation and refillHistory, and keys left out of the JSON take the constructor
 * defaults, so patientName, drugName and rxNumber fall back to empty strings and isRetail to
 * false.
 */
@JsonClass(generateAdapter = true)
data class PrescriptionDetailResponse(
    val patientName: String = "",
    val prescriber: PrescriberDetails? = null,
    val drugName: String = "",
    val rxNumber: String = "",
    val drugDirections: String? = null,
    val prescribedDate: String?,
    val expirationDate: String?,
    val refillsRemainingCount: Int? = null,
    val nextRefillDueDate: String?,
    @Json(name = "fillLocation")
    val pharmacyFillLocation: PharmacyStoreDetailsResponse? = null,
    @Json(name = "refillEvents")
    val refillHistory: List<RefillHistory>? = null,
    val isRetail: Boolean = false,
    val success: Boolean?
)
