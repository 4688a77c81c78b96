/*
 * Declares Retrofit endpoints for releasing, creating and promo-updating checkout orders and for
 * cancelling sub-orders, each sending a fixed X-ApplicationAuthorizationToken header. Most return
 * the app's own Call type, which pairs a success body with a typed error body; cancelOrder alone
 * returns a plain retrofit2.Call with no error type. Paths start with a slash, so they resolve
 * from the base URL's host root.
 */
package com.taltelin.mobile.checkout.provider

import com.taltelin.mobile.checkout.provider.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderRequest
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.provider.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.provider.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.checkout.provider.updateorder.ApplyPromoRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Checkout service api calls
 */
interface CheckoutService {

    /**
     * API to release order.
     *
     * @param request the release order request
     * @return [ReleaseOrderResponseV6]
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("/mobilecheckout/api/v6/order/release")
    fun releaseOrderV6(
            @Body request: ReleaseOrderRequest
    ): Call<ReleaseOrderResponseV6, BaseDetailErrorResponse>

    /**
     * Posts a create-order request; failures map to CreateOrderErrorResponseV5 rather than the
     * BaseDetailErrorResponse used by release.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("/mobilecheckout/api/v6/order/create")
    fun createDraftOrderV6(
            @Body request: CreateOrderRequest
    ): Call<CreateOrderResponse, CreateOrderErrorResponseV5>

    /**
     * @param request the promo code request
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @PUT("/mobilecheckout/api/v1/order/apply/promocode")
    fun applyPromoCode(@Body request: ApplyPromoRequest):
            Call<CreateOrderResponse, CreateOrderErrorResponseV5>
    /**
     * subOrderId fills the {subOrderId} path segment; success carries no body, hence Void.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("/mobilecheckout/api/v1/order/{subOrderId}/modification/cancel")
    fun cancel(@Path("subOrderId") subOrderId: String): Call<Void, ErrorResponse>

    /**
     * Unlike cancel, this posts to the cancel path without the modification segment and returns a
     * raw Retrofit call, so callers read any error body themselves.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    @POST("/mobilecheckout/api/v1/order/{subOrderId}/cancel")
    fun cancelOrder(@Path("subOrderId") subOrderId: String): retrofit2.Call<Void>

}
