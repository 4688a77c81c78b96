/*
 * Holds a guest refill details payload: optional store promise times, the pharmacy, its
 * prescriptions, and a successful flag that defaults to false.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Details(
    val storePromiseTimes: StorePromiseTimes?,
    val pharmacy: PharmacyStoreDetailsResponse,
    val prescriptions: List<PrescriptionsItem>,
    val successful: Boolean = false
)
