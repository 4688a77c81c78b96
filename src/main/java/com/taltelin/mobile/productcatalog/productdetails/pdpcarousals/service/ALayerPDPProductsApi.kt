/*
 * Declares a Retrofit GET endpoint that fetches recommended carousel products for one product
 * code, giving a call that yields either a ProductCarouselResponseWrapper body or an
 * ALayerErrorResponse error.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductCarouselResponseWrapper
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ALayerPDPProductsApi {
    companion object {
        const val DEFAULT_PAGE_SIZE = 100
    }

    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: <APPLICATION_AUTHORIZATION_TOKEN>",
        "LogOutExclusion: true",
    )
    /**
     * recommendationType fills the path with encoded = true, so Retrofit inserts it without
     * escaping its characters.
     */
    @GET("/mobileatlas/v1/recommendations/v1/{recommendationType}")
    fun getALayerPDPCarouselProducts(
        @Path("recommendationType", encoded = true) recommendationType: String,
        @Query("filter.gtin13") upc: String,
        @Query("page.size") pageSize: Int = DEFAULT_PAGE_SIZE
    ): Call<ProductCarouselResponseWrapper, ALayerErrorResponse>
}
