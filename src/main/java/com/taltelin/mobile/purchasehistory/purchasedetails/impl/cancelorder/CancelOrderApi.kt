/*
 * Retrofit interface that cancels one sub-order with a POST to the checkout backend.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder

import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API wrapper for the cancel order endpoint.
 */
internal interface CancelOrderApi {

    /**
     * The subOrderId goes into the URL path. Response<Unit> exposes only the HTTP status, with no
     * body.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("/mobilecheckout/api/v1/order/{subOrderId}/cancel")
    suspend fun cancelOrder(@Path("subOrderId") subOrderId: String): Response<Unit>
}
