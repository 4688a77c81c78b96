/*
 * Holds an order summary's optional pharmacy details and optional promise-time window, both read
 * from JSON by Moshi.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefillsOrderSummaryResponse(
    val pharmacy: PharmacyStoreDetailsResponse?,
    val promiseTimeV2: RefillsPromiseTimeV2?,
)
