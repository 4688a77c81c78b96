package com.taltelin.mobile.krogerpay.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.krogerpay.data.PaymentsResponse
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Service interface for TaltelinPay payments api
 */
interface TaltelinPayPaymentsService {
    /**
     * Sent on every call, alongside the per-call X-Loyalty-Id header.
     */
    @Headers(
        "X-KT-Akamai-BotManager-ID: PaymentSecret",
        TALTELIN_APP_ID_HEADER + ": " + APP_VALUE_CLICKLIST
    )
    /**
     * The profile id fills {customer-guid}. The projections query is fixed, so every call asks for
     * the cards[taltelinPay] projection.
     */
    @GET("/payment/v1/wallets/{customer-guid}?projections=cards[taltelinPay]")
    fun getPaymentMethods(
        @Path("customer-guid") profileId: String,
        @Header(HEADER_LOYALTY_ID) loyaltyId: String
    ): Call<PaymentsResponse, BaseDetailErrorResponse>

    companion object {
        private const val TALTELIN_APP_ID_HEADER = "X-Taltelin-Application-Id"
        private const val APP_VALUE_CLICKLIST = "CLICKLIST"
        private const val HEADER_LOYALTY_ID = "X-Loyalty-Id"
    }
}
