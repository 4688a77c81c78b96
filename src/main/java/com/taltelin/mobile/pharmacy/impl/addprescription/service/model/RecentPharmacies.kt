/*
 * Wraps the JSON "items" array of pharmacy store details, and that list may be null.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentPharmacies(
    @Json(name = "items")
    val recentPharmacies: List<PharmacyStoreDetailsResponse>?
)
