/*
 * Declares the Retrofit endpoint that posts an enrollment request to payment/v1/ach/enrollment and
 * returns a Call typed with both a success body and an error body. The application id header is
 * fixed by annotation. The loyalty id, authenticated user id, tenant and client IP headers come
 * from arguments on each call.
 */
package com.taltelin.mobile.wallet.krdc.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentErrorResponse
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentRequest
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * API Service for KRDC
 */
interface KRDCService {
    /**
     * Enroll for KRDC
     */
    @POST("payment/v1/ach/enrollment")
    @Headers("X-Taltelin-Application-Id: $APP_VALUE_CLICK_LIST")
    fun enrollForTaltelinDebitCard(
        @Body
        request: KRDCEnrollmentRequest,
        @Header(HEADER_LOYALTY_ID)
        loyaltyId: String,
        @Header(HEADER_AUTH_USER_ID)
        authUserId: String,
        @Header(HEADER_TALTELIN_TENANT)
        taltelinTenant: String,
        @Header(TRUE_CLIENT_IP)
        clientIp: String
    ): Call<KRDCEnrollmentResponse, KRDCEnrollmentErrorResponse>

    companion object {
        private const val TRUE_CLIENT_IP = "true-client-ip"
        private const val TALTELIN_APP_ID_HEADER = "X-Taltelin-Application-Id"
        private const val APP_VALUE_CLICK_LIST = "CLICKLIST"
        private const val HEADER_LOYALTY_ID = "X-Loyalty-Id"
        private const val HEADER_TALTELIN_TENANT = "X-Taltelin-Tenant"
        private const val HEADER_AUTH_USER_ID = "X-Authenticated-UserId"
    }
}
