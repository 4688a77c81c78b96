/*
 * Declares the Retrofit HTTP contract for creating and changing a checkout under the path in the
 * companion constant. One pair of POSTs targets the checkout collection, and four PUTs target a
 * single checkout through the orderId path segment. Every method sends a fixed application token
 * header and a caller-supplied idempotency key, and every method except createCheckout also sends
 * a use-case header. Each method returns a Call with CheckoutResponse as its first type argument;
 * the POSTs pair it with the checkout-specific error type and the PUTs with the shared one.
 */
package com.taltelin.mobile.checkout.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutALayerErrorResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutApi {

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST(CHECKOUT_ENDPOINT)
    fun createCheckout(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Body body: CheckoutRequest.CreateRequest
    ): Call<CheckoutResponse, CheckoutALayerErrorResponse>

    /**
     * Uses the same verb and path as createCheckout, so on the wire the two requests differ only
     * by the use-case header and the shape of the body.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @POST(CHECKOUT_ENDPOINT)
    fun calculateModifyOrder(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Header("X-Taltelin-Checkouts-Use-Case")
        update: UpdateCheckoutUseCase,
        @Body updateRequest: CheckoutRequest.ModifyRequest
    ): Call<CheckoutResponse, CheckoutALayerErrorResponse>

    /**
     * Kotlin callers that leave out useCase send MODIFY, and because that parameter comes last
     * they can still pass the other arguments by position.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("$CHECKOUT_ENDPOINT/{orderId}")
    fun modifyOrder(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Path("orderId")
        orderId: String,
        @Body modifyRequest: CheckoutRequest.SubmitModifyRequest,
        @Header("X-Taltelin-Checkouts-Use-Case")
        useCase: UpdateCheckoutUseCase = UpdateCheckoutUseCase.MODIFY
    ): Call<CheckoutResponse, ALayerErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("$CHECKOUT_ENDPOINT/{orderId}")
    fun applyPromo(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Header("X-Taltelin-Checkouts-Use-Case")
        update: UpdateCheckoutUseCase,
        @Path("orderId")
        orderId: String,
        @Body promoRequest: CheckoutRequest.PromoCheckoutRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("$CHECKOUT_ENDPOINT/{orderId}")
    fun updateCheckout(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Header("X-Taltelin-Checkouts-Use-Case")
        update: UpdateCheckoutUseCase,
        @Path("orderId")
        orderId: String,
        @Body updateRequest: CheckoutRequest.UpdateCheckoutRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    /**
     * Sends the same path and headers as updateCheckout, but adds the updatepayment option as a
     * query flag taken from checkoutPage, so the same PUT endpoint receives both calls and the
     * query flag and body type set them apart.
     */
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    @PUT("$CHECKOUT_ENDPOINT/{orderId}")
    fun updatePaymentsOnCheckout(
        @Header("X-Idempotency-Key")
        traceId: String,
        @Header("X-Taltelin-Checkouts-Use-Case")
        updateCheckoutUseCase: UpdateCheckoutUseCase,
        @Path("orderId")
        orderId: String,
        @Query("options.updatepayment")
        checkoutPage: Boolean,
        @Body updatePaymentsRequest: CheckoutRequest.UpdatePaymentsRequest
    ): Call<CheckoutResponse, ALayerErrorResponse>

    companion object {
        const val CHECKOUT_ENDPOINT = "mobileatlas/v1/checkout/v1/checkouts"
    }
}
