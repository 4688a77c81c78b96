/*
 * Declares the Retrofit contract for the three product-detail recommendation carousels:
 * complementary, similar and better-for-you items. Each call sends the product code as the
 * filter.gtin13 query and carries the same LogOutExclusion header. Each returns a Call typed with
 * the carousel wrapper and the ALayer error response.
 */
package com.taltelin.mobile.pdp.impl.api

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductCarouselResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface RecommendationsApi {

    @GET(COMPLEMENTS_ENDPOINT)
    @Headers("LogOutExclusion: true")
    fun getComplements(
        @Query("filter.gtin13") upc: String,
    ): Call<ProductCarouselResponseWrapper, ALayerErrorResponse>

    @GET(SIMILAR_ITEMS_ENDPOINT)
    @Headers("LogOutExclusion: true")
    fun getSimilarItems(
        @Query("filter.gtin13") upc: String,
    ): Call<ProductCarouselResponseWrapper, ALayerErrorResponse>

    @GET(BETTER_FOR_YOU_ENDPOINT)
    @Headers("LogOutExclusion: true")
    fun getBetterForYou(
        @Query("filter.gtin13") upc: String,
    ): Call<ProductCarouselResponseWrapper, ALayerErrorResponse>

    /**
     * The paths are compile-time constants so that the annotations above can reference them.
     */
    companion object {
        const val RECOMMENDED_ENDPOINT = "/mobileproduct/api/v1/recommendations"
        const val COMPLEMENTS_ENDPOINT = "/mobileatlas/v1/recommendations/v1/complementary-products"
        const val SIMILAR_ITEMS_ENDPOINT = "/mobileatlas/v1/recommendations/v1/similar-products"
        const val BETTER_FOR_YOU_ENDPOINT = "/mobileatlas/v1/recommendations/v1/better-for-you"
    }
}
