package com.taltelin.mobile.commons.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The product catalog: the enriched products of a banner for a list of UPCs.
 */
interface EnrichedProductApi {
    /**
     * [upcs] are joined with commas; each of [inclusions] names a section to add (coupons,
     * nutrition, variant groups...).
     */
    @Headers(
        "X-ApplicationAuthorizationToken: ProductCatalog",
        "Authorization: No-Authorization"
    )
    @GET("/mobileproduct/api/v3/products")
    fun getProducts(
        @Query("banner") banner: String,
        @Query("filter.gtin13s") upcs: String,
        @Query("inclusions") inclusions: List<String>,
        @Query("includeUnverifiedItems") includeUnverifiedItems: Boolean
    ): Call<ProductJsonWrapper, ErrorResponse>
}
