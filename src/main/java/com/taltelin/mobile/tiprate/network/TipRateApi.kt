package com.taltelin.mobile.tiprate.network

import com.taltelin.mobile.tiprate.model.TipRateOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The post-order service: an order as tip and rate shows it, its tip, and the shopper's feedback. */
interface TipRateApi {
    @GET("/postorder/v1/tip-rate/orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String): Response<TipRateOrderResponse>

    /** Sets the order's tip to the body's "amount"; answers with the order as it now stands. */
    @PUT("/postorder/v1/tip-rate/orders/{orderId}/gratuity")
    suspend fun updateTip(@Path("orderId") orderId: String, @Body gratuity: Map<String, Double>): Response<TipRateOrderResponse>

    /** The finished survey: star rating, comments and net promoter score. */
    @POST("/postorder/v1/tip-rate/orders/{orderId}/feedback")
    suspend fun submitFeedback(@Path("orderId") orderId: String, @Body feedback: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>
}
