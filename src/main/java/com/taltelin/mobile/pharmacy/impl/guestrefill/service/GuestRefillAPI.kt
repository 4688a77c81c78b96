package com.taltelin.mobile.pharmacy.impl.guestrefill.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFQueryRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFQueryResponse
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitRequest
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.GFSubmitResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The guest refill service: without a pharmacy session (so it may be sent with none), a patient's phone number and the
 * pharmacy's find the prescriptions (a query), then order their refill (a submit).
 */
interface GuestRefillAPI {
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy", "Authorization: allowEmptySession")
    @POST(GUEST_REFILL_ENDPOINT)
    fun query(@Body request: GFQueryRequest): Call<GFQueryResponse, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy", "Authorization: allowEmptySession")
    @POST(GUEST_REFILL_ENDPOINT)
    fun submit(@Body request: GFSubmitRequest): Call<GFSubmitResponse, ErrorResponse>

    companion object {
        const val GUEST_REFILL_ENDPOINT = "/mobilepharmacy/guest-refill"
    }
}
