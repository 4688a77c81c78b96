/*
 * Declares the Retrofit GET request for pharmacy stores near a point. Two fixed headers go on
 * every call, and the caller supplies the banner header and the address query. The returned Call
 * is typed with a store list and ErrorResponse.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStore
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Pharmacy Locator API
 */
interface PharmacyLocatorAPI {

    /**
     * Get list of pharmacy stores from lat/lng
     */
    @Headers(
        "Authorization: No-Authorization",
        "X-ApplicationAuthorizationToken: MobilePharmacy"
    )
    @GET("/mobilepharmacy/api/v1/stores")
    fun getPharmacyStores(
        @Header("TaltelinCo-ApplicableBanner") banner: String,
        @Query(value = "address", encoded = false) userLatLng: String
    ): Call<List<PharmacyStore>, ErrorResponse>
}
