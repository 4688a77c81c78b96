/*
 * Declares the Retrofit call that fetches an AMP preview by slug as a Call typed with both the
 * success and the error body.
 */
package com.taltelin.mobile.amp.api

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.amp.domain.ALayerAmpPreviewResponseContract
import com.taltelin.mobile.http.Call

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A retrofit interface for the native amp preview endpoint
 */
interface AmpPreviewApi {

    /**
     * These fixed headers are sent with every request.
     */
    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: <APP_AUTHORIZATION_TOKEN>"
    )
    /**
     * Retrofit leaves out the market or demographic filter when it is null, but always sends
     * inStore as true or false.
     */
    @GET("/mobileatlas/v1/amp-preview/{ampSlug}")
    fun getAmpResponseBySlug(
        @Path("ampSlug") ampSlug: String,
        @Query("filter.contentMarketName") contentMarketName: String?,
        @Query("filter.demographic") demographic: String?,
        @Query("filter.inStore") inStore: Boolean
    ): Call<ALayerAmpPreviewResponseContract, ALayerErrorResponse>
}
