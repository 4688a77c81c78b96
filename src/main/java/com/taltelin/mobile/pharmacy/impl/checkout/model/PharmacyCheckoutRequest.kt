/*
 * Checkout request body for Moshi, with three properties renamed to their wire names.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyCheckoutRequest(
    val cardId: String,
    @Json(name = "loyaltyNum") val loyaltyCardNumber: String,
    @Json(name = "selfPatientNumber") val primaryPatientId: String,
    @Json(name = "rxRecordDetails") val items: List<PharmacyCheckoutItem>
)
