package com.taltelin.mobile.pharmacy.impl.checkout.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutRequest
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit API definition for pharmacy checkout.
 */
interface PharmacyCheckoutApi {
    /**
     * [POST] `"/mobilepharmacy/orders/updatepayment/"`
     */
    @Headers("X-ApplicationAuthorizationToken: APPLICATION_TOKEN_PLACEHOLDER")
    @POST("/mobilepharmacy/orders/updatepayment/")
    fun addPayments(
        @Body request: PharmacyCheckoutRequest,
        @Header("Authorization") useOauth: String? = null,
    ): Call<PharmacyCheckoutResponse, ErrorResponse>
}
