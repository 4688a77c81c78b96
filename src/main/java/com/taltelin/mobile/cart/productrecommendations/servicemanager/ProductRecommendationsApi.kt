package com.taltelin.mobile.cart.productrecommendations.servicemanager

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The A-layer's product recommendations service. */
interface ProductRecommendationsApi {
    /**
     * The products that the service recommends for [term] in [modality] (its A-layer name), less
     * [excludedUpcs], placed for the page [pageLocationName].
     */
    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @GET("mobileatlas/v1/product-recommendations/search")
    fun searchRecommendations(
        @Query("term") term: String,
        @Query("modality") modality: String,
        @Query("excludedUpcs") excludedUpcs: List<String>,
        @Query("pageLocationName") pageLocationName: String,
    ): Call<RecommendationSearchResponse>
}

/** The service's answer: [data] holds the recommendations, best first. */
data class RecommendationSearchResponse(val data: RecommendationSearchData? = null)

data class RecommendationSearchData(val recommendations: List<Recommendation>? = null)

/** A recommended product. */
data class Recommendation(val upc: String = "")
