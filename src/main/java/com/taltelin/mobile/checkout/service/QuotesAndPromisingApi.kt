/*
 * Declares the Retrofit contract for the promising service. createPromise and getQuotes both POST
 * a body with the fixed application token header and a shopping-modality query filter, and each
 * returns a Call that pairs its typed response with the shared error type.
 */
package com.taltelin.mobile.checkout.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.checkout.model.PromiseRequest
import com.taltelin.mobile.checkout.model.PromisesResponse
import com.taltelin.mobile.checkout.model.QuoteRequest
import com.taltelin.mobile.checkout.model.QuotesResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.ModalityType
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface QuotesAndPromisingApi {

    /**
     * Only createPromise adds the extra boolean header, and it is false when omitted. Its path
     * keeps a trailing slash, which Retrofit sends unchanged.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/promising/v2/promises/")
    fun createPromise(
        @Body
        body: PromiseRequest,
        @Query("filter.shoppingModality")
        shoppingModality: ModalityType,
        @Header("x-instacart-no-reservation")
        v1InstacartOrder: Boolean = false
    ): Call<PromisesResponse, ALayerErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST("mobileatlas/v1/promising/v2/quotes")
    fun getQuotes(
        @Body
        body: QuoteRequest,
        @Query("filter.shoppingModality")
        shoppingModality: ModalityType
    ): Call<QuotesResponse, ALayerErrorResponse>
}
