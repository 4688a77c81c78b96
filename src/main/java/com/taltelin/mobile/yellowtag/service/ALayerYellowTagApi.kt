/*
 * Retrofit interface with one parameterless GET. It returns the sale items as
 * MySaleItemsResponseWrapper on success and ALayerErrorResponse on failure. Every request uses the
 * same fixed headers and path.
 */
package com.taltelin.mobile.yellowtag.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.yellowtag.domain.MySaleItemsResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Entry point for interacting with the yellow tag API
 */
@JvmSuppressWildcards
interface ALayerYellowTagApi {

    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: mobileatlas",
        "LogOutExclusion: true"
    )
    @GET("/mobileatlas/v1/recommendations/v1/my-sale-items")
    fun getALayerYellowTagProducts():
        Call<MySaleItemsResponseWrapper, ALayerErrorResponse>
}
