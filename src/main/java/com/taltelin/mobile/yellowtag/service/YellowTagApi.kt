/*
 * Retrofit interface for the product catalog yellow tag endpoint with two variants of one GET.
 * Both send banner and inclusions as query parameters and return a ProductJsonWrapper or
 * ErrorResponse. The second variant also adds headers supplied by the caller.
 */
package com.taltelin.mobile.yellowtag.service

import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

@JvmSuppressWildcards
interface YellowTagApi {
    @Headers(
        "X-ApplicationAuthorizationToken: ProductCatalog",
        "Authorization: No-Authorization"
    )
    /**
     * Retrofit repeats the inclusions query parameter once for each list element, and sends none
     * for an empty list.
     */
    @GET("/mobileproduct/api/v3/yellowtags")
    fun getYellowTagsV3(
        @Query("banner") banner: String,
        @Query("inclusions") inclusions: List<String>
    ): Call<ProductJsonWrapper, ErrorResponse>

    @Headers(
        "X-ApplicationAuthorizationToken: ProductCatalog",
        "Authorization: No-Authorization"
    )
    /**
     * Entries in the modalityId map go out as request headers, not query parameters, and an empty
     * map adds none.
     */
    @GET("/mobileproduct/api/v3/yellowtags")
    fun getYellowTagsV3WithModalityId(
        @Query("banner") banner: String,
        @Query("inclusions") inclusions: List<String>,
        @HeaderMap modalityId: Map<String, String>
    ): Call<ProductJsonWrapper, ErrorResponse>
}
