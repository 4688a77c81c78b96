/*
 * Declares the order-ahead endpoints as suspend Retrofit functions that return the parsed body
 * directly, so a failed call throws rather than returning an error value.
 */
package com.taltelin.mobile.storeordering.network.service

import com.taltelin.mobile.storeordering.network.domain.fresh.RecentOrdersResponse
import com.taltelin.mobile.storeordering.network.domain.fresh.StoreAvailabilityResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The order-ahead (deli) service: whether a store takes order-ahead orders, and a shopper's orders there. */
interface OrderAheadService {

    /**
     * The leading slash makes the path absolute, replacing any path on the base URL.
     */
    @GET("/orderahead/v1/stores/{storeId}")
    suspend fun checkStoreAvailability(@Path("storeId") storeId: String): StoreAvailabilityResponse

    /**
     * page is required; the other three are left out of the query when null.
     */
    @GET("/orderahead/v1/orders")
    suspend fun getRecentOrders(
        @Query("divisionCode") divisionCode: String?,
        @Query("storeNumber") storeNumber: String?,
        @Query("profileId") profileId: String?,
        @Query("page") page: Int
    ): RecentOrdersResponse
}
