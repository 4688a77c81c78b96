package com.taltelin.mobile.walletservice.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.walletservice.domain.CheckBalanceRequest
import com.taltelin.mobile.walletservice.domain.CheckBalanceResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * [CheckBalanceApi] is a Retrofit2 interface used to check balance for an EBT card wallet through Alayer
 */
interface CheckBalanceApi {
    /**
     * Get Check Balance using an akamai botmanager Id and idempotency key
     */
    @Headers(
        "X-KT-Akamai-BotManager-ID: PaymentSecret",
        "$TALTELIN_APP_ID_HEADER: $APP_VALUE_CLICKLIST"
    )
    @POST("payment/v1/wallets/cards/ebt/balance")
    fun getCheckBalance(
        @Header("X-Idempotency-Key") idempotencyKey: String,
        @Body request: CheckBalanceRequest
    ): Call<CheckBalanceResponse, ALayerErrorResponse>

    /**
     * Annotation arguments must be compile-time constants, so these stay const. The header name is
     * private and only used in the annotation above; the app value is public.
     */
    companion object {
        private const val TALTELIN_APP_ID_HEADER = "X-Taltelin-Application-Id"
        const val APP_VALUE_CLICKLIST = "CLICKLIST"
    }
}
