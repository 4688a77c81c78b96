package com.taltelin.mobile.cart.productrecommendations.servicemanager

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.domain.Destination
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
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
    ): retrofit2.Call<RecommendationResponse>

    /** The products the shopper may have forgotten to add to the carts of [request]. */
    @Headers("Accept: application/json", "X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/product-recommendations/did-you-forget")
    fun didYouForget(@Body request: RecommendationRequest): Call<RecommendationResponse, ALayerErrorResponse>
}

/** The carts whose "did you forget" products are asked for: one, the fulfillable basket. */
data class RecommendationRequest(val carts: List<RecommendationCartRequest>)

/** A cart: its [id], the modality it is shopped with, and the UPCs of its [items]. */
data class RecommendationCartRequest(val id: String, val modality: RecommendationModality, val items: List<String>)

/** A modality by its A-layer [type] name and its [destination] (a store, or an address). */
data class RecommendationModality(val type: String, val destination: Destination)

/** The service's answer: [data] holds the searched recommendations or the did-you-forget carts. */
data class RecommendationResponse(val data: RecommendationData? = null)

data class RecommendationData(
    val recommendations: List<Recommendation>? = null,
    val didYouForget: RecommendationCarts? = null,
)

data class RecommendationCarts(val carts: List<RecommendationCartResponse>? = null)

/** The recommendations for one cart of the request. */
data class RecommendationCartResponse(val recommendations: List<Recommendation>? = null)

/** A recommended product; [productPlacementId] is set when its place is paid for. */
data class Recommendation(val upc: String = "", val position: Int? = null, val productPlacementId: String? = null)
