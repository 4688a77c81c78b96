/*
 * Declares the loyalty service calls for Retrofit. Each returns the app's Call, typed with a
 * success body and an ALayerErrorResponse error body, and every path sits under LOYALTY_ENDPOINT.
 */
package com.taltelin.mobile.loyalty.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.loyalty.domain.LoyaltyCardAvailability
import com.taltelin.mobile.loyalty.domain.LoyaltyCardRequest
import com.taltelin.mobile.loyalty.domain.UpdateAlternateIdsRequest
import com.taltelin.mobile.loyalty.domain.UpdateAlternateIdsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The shopper's loyalty card and alternate ids.
 */
interface LoyaltyApi {

    @PUT("$LOYALTY_ENDPOINT/alternate-ids")
    fun updateAlternateIds(@Body request: UpdateAlternateIdsRequest): Call<UpdateAlternateIdsResponse, ALayerErrorResponse>

    /** [kind] is `alternate-id` or `card`. */
    @POST("$LOYALTY_ENDPOINT/{kind}/availability")
    fun checkAvailability(@Path("kind") kind: String, @Body request: LoyaltyCardRequest): Call<LoyaltyCardAvailability, ALayerErrorResponse>

    /**
     * Void: only whether the call succeeded matters to the manager that calls it.
     */
    @PUT("$LOYALTY_ENDPOINT/card")
    fun updateCard(@Body request: LoyaltyCardRequest): Call<Void, ALayerErrorResponse>

    @PUT("$LOYALTY_ENDPOINT/virtual-card")
    fun updateVirtualCard(@Body request: LoyaltyCardRequest): Call<Void, ALayerErrorResponse>

    companion object {
        // With no leading slash, Retrofit resolves these paths relative to the base URL of the
        // injected Retrofit.
        const val LOYALTY_ENDPOINT = "mobileprofile/api/v1/loyalty"
    }
}
