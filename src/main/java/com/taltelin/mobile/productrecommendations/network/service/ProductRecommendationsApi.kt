/*
 * Declares a Retrofit endpoint that fetches financial-services product recommendations, returning
 * a Call typed with both the success body and an ALayerErrorResponse error body.
 */
package com.taltelin.mobile.productrecommendations.network.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.productrecommendations.network.domain.ProductRecommendationsResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface ProductRecommendationsApi {
    /**
     * Both headers are fixed on every request, so callers pass no arguments.
     */
    @GET("mobileatlas/v1/recommendations/v1/financial-services")
    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    fun getProductRecommendations(): Call<ProductRecommendationsResponse, ALayerErrorResponse>
}
