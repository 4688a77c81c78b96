/*
 * Request carrying patient and pharmacy phone numbers and Rx numbers, with query defaulting to
 * true when not supplied.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GFQueryRequest(
    val patientPhoneNumber: String,
    val pharmacyPhoneNumber: String,
    val rxNumbers: List<RxNumbersItem>,
    val query: Boolean = true
)
