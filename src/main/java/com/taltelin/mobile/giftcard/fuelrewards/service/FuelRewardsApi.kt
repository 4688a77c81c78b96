/*
 * Declares a Retrofit endpoint that posts a fuel rewards request body and returns a call typed
 * with both the success response and an error response model.
 */
package com.taltelin.mobile.giftcard.fuelrewards.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FuelRewardsApi {
    /**
     * Sends this fixed authorization header on every call of this method.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("/mobileatlas/v1/service-hub/v1/gift-card-rewards")
    fun getFuelPoints(@Body request: FuelRewardsRequest): Call<FuelRewardsResponse, ALayerErrorResponse>
}
