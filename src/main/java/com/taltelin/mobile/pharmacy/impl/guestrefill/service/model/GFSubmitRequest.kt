package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

/**
 * Model class to represent a refill plug in submit request
 *
 * @param facilityId
 * @param patientPhoneNumber
 * @param pharmacyPhoneNumber
 * @param rxNumbers
 * @param query to query only
 */
@JsonClass(generateAdapter = true)
data class GFSubmitRequest(
    val facilityId: String,
    val patientPhoneNumber: String,
    val pharmacyPhoneNumber: String,
    val rxNumbers: List<GFSubmitItem>,
    val query: Boolean = false,
    val promiseTime: String,
)
