/*
 * Declares the Retrofit contract for the payment-side checkout calls: activating a checkout,
 * modifying an order, submitting the purchase, and reading the payments recorded for an order. The
 * three checkout calls target one order under the payment checkout path, two of them by PUT and
 * submission by POST, and each sends the same two fixed headers. The payments lookup takes an
 * absolute path and identifies its order by a cross-reference query filter rather than by a path
 * segment.
 */
package com.taltelin.mobile.checkout.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutALayerErrorResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutGetPaymentsResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckoutPaymentApi {

    @PUT("$PAYMENT_CHECKOUT_ENDPOINT/{orderId}")
    @Headers(
        "X-KT-Akamai-BotManager-ID: PaymentSecret",
        "No-Error-Reporting: true"
    )
    /**
     * Because this defaulted parameter comes first, Kotlin callers that leave it out must pass
     * every later argument by name.
     */
    fun activateCheckout(
        // optional implies it will not send this header if it is null
        @Header("mock-payment-declines")
        paymentDecline: Boolean? = null,
        @Header("X-Idempotency-Key")
        traceId: String,
        @Header("X-Taltelin-Checkouts-Use-Case")
        update: UpdateCheckoutUseCase,
        @Path("orderId")
        orderId: String,
        @Body
        updateRequest: CheckoutRequest.UpdateCheckoutRequest
    ): Call<CheckoutResponse, CheckoutALayerErrorResponse>

    @PUT("$PAYMENT_CHECKOUT_ENDPOINT/{orderId}")
    @Headers(
        "X-KT-Akamai-BotManager-ID: PaymentSecret",
        "No-Error-Reporting: true"
    )
    /**
     * Unlike CheckoutApi.modifyOrder, this sends a bypassOneDollarAuthLogic query flag, which is
     * true by default, and an application name header. With all defaults applied, a Kotlin call
     * needs only traceId, orderId and modifyRequest, passed by name.
     */
    fun modifyOrder(
        @Header("mock-payment-declines")
        paymentDecline: Boolean? = null,
        @Header("X-Idempotency-Key")
        traceId: String,
        @Path("orderId")
        orderId: String,
        @Body
        modifyRequest: CheckoutRequest.SubmitModifyRequest,
        @Query("options.bypassOneDollarAuthLogic")
        bypassOneDollarAuthLogic: Boolean = true,
        @Header("X-Taltelin-Checkouts-Use-Case")
        useCase: UpdateCheckoutUseCase = UpdateCheckoutUseCase.MODIFY,
        @Header("x-application-name")
        appName: String = "clicklist"
    ): Call<CheckoutResponse, CheckoutALayerErrorResponse>

    @POST("$PAYMENT_CHECKOUT_ENDPOINT/{orderId}")
    @Headers(
        "X-KT-Akamai-BotManager-ID: PaymentSecret",
        "No-Error-Reporting: true"
    )
    /**
     * This is the only POST in this interface and the only checkout call here that sends neither
     * the use-case header nor the payment-decline header; idempotencyKey fills the same header
     * that the other methods take as traceId.
     */
    fun submitPurchase(
        @Header("X-Idempotency-Key")
        idempotencyKey: String,
        @Path("orderId")
        orderId: String,
        @Body body: CheckoutRequest.SubmitPurchaseRequest,
        @Header("x-application-name")
        appName: String = "clicklist"
    ): Call<CheckoutResponse, ALayerErrorResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, while the relative checkout paths above are appended to that base path. Both
     * filters default to true, so a Kotlin caller needs only crossReferenceId.
     */
    @GET("/payment/v1/payments")
    @Headers("X-KT-Akamai-BotManager-ID: PaymentSecret")
    fun getCheckoutPayments(
        @Query("filter.crossreferenceid")
        crossReferenceId: String,
        @Query("filter.shouldIncludeGiftCardRemainingBalance")
        includeGiftCardRemainingBalance: Boolean = true,
        @Query("filter.onlyauths")
        onlyAuths: Boolean = true,
        @Header("x-application-name")
        appName: String = "clicklist"
    ): Call<CheckoutGetPaymentsResponse.CheckoutGetPaymentsResponse,  ALayerErrorResponse>

    companion object {
        const val PAYMENT_CHECKOUT_ENDPOINT = "payment/v1/checkouts"
    }
}
