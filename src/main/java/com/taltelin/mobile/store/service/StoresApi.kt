/*
 * Declares the four store endpoints under STORES_ENDPOINT; each returns a Call typed with both its
 * success body and ALayerErrorResponse, which StoreServiceManager executes and reads through
 * body() or error().
 */
package com.taltelin.mobile.store.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.store.alayer.AddressValidationResponseContract
import com.taltelin.mobile.store.alayer.StoreFiltersResponseContract
import com.taltelin.mobile.store.alayer.StoreSearchV2ResponseContract
import com.taltelin.mobile.store.model.AddressValidationRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The store services: finding stores, one store's details, the search filters, and checking an
 * address.
 */
interface StoresApi {

    /**
     * Every filter is an optional query parameter; Retrofit leaves out any passed as null.
     */
    @GET("$STORES_ENDPOINT/locations")
    fun findStores(
        @Query("filter.query") query: String?,
        @Query("filter.latLng") latLng: String?,
        @Query("filter.open24Hours") open24Hours: String?,
        @Query("filter.radiusInMiles") radiusInMiles: String?,
        @Query("filter.departments") departments: String?,
        @Query("filter.storeType") storeType: String?,
        @Query("filter.custom") custom: String?
    ): Call<StoreSearchV2ResponseContract, ALayerErrorResponse>

    /**
     * Answers with the same store-list body as the search.
     */
    @GET("$STORES_ENDPOINT/locations/{locationId}")
    fun storeDetails(@Path("locationId") locationId: String): Call<StoreSearchV2ResponseContract, ALayerErrorResponse>

    @GET("$STORES_ENDPOINT/filters")
    fun storeFilters(): Call<StoreFiltersResponseContract, ALayerErrorResponse>

    @POST("$STORES_ENDPOINT/address-validation")
    fun validateAddress(@Body request: AddressValidationRequest): Call<AddressValidationResponseContract, ALayerErrorResponse>

    companion object {
        // No leading slash, so Retrofit resolves these paths against the base URL's path rather
        // than its host root.
        const val STORES_ENDPOINT = "stores/v2"
    }
}
