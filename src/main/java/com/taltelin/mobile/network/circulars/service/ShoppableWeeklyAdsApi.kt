/*
 * Retrofit declarations for the digital-ads service: list the circulars for a division, list the
 * ads in a circular at a store, and fetch one ad by id within a circular. Each call returns a Call
 * typed with both a success body and an error body.
 */
package com.taltelin.mobile.network.circulars.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.network.circulars.response.ShoppableWeeklyAdsCircularsResponse
import com.taltelin.mobile.network.circulars.response.ShoppableWeeklyAdsDealResponse
import com.taltelin.mobile.network.circulars.response.ShoppableWeeklyAdsDealsResponse
import com.taltelin.mobile.network.circulars.response.ShoppableWeeklyAdsErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppableWeeklyAdsApi {

    /**
     * The URL starts with an absolute host constant, so Retrofit uses it as-is and ignores the
     * configured base URL for all three endpoints.
     */
    @GET("$TEST_SHOPPABLE_WEEKLY_ADS_URL/digitalads/v1/circulars")
    @Headers("Authorization: No-Authorization")
    fun getCirculars(
        @Query("filter.divisionCode") divisonCode: String
    ): Call<ShoppableWeeklyAdsCircularsResponse, ShoppableWeeklyAdsErrorResponse>

    /**
     * Both filters are required strings, sent literally as the filter.circularId and
     * filter.storeId query parameters.
     */
    @GET("$TEST_SHOPPABLE_WEEKLY_ADS_URL/digitalads/v1/ads")
    @Headers("Authorization: No-Authorization")
    fun getCircularsDeals(
        @Query("filter.circularId") circularId: String,
        @Query("filter.storeId") storeId: String
    ): Call<ShoppableWeeklyAdsDealsResponse, ShoppableWeeklyAdsErrorResponse>

    /**
     * entityId fills the {id} path segment and is URL-encoded by Retrofit, while the circular
     * still goes as a query filter.
     */
    @GET("$TEST_SHOPPABLE_WEEKLY_ADS_URL/digitalads/v1/ads/{id}")
    @Headers("Authorization: No-Authorization")
    fun getCircularsDealsById(
        @Path("id") entityId: String,
        @Query("filter.circularId") circularId: String
    ): Call<ShoppableWeeklyAdsDealResponse, ShoppableWeeklyAdsErrorResponse>

    companion object {
        const val TEST_SHOPPABLE_WEEKLY_ADS_URL: String = "https://digital-ads.test.example"
    }
}
