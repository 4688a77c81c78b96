/*
 * Declares the two POST endpoints for prescription delivery: one fetches delivery options for a
 * set of prescriptions, the other submits a delivery order. Both send the same fixed authorization
 * header. Each returns a Call typed with a success body and an ErrorResponse, which
 * RxDeliveryService executes synchronously.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptionsRequestWrapper
import com.taltelin.mobile.pharmacy.impl.delivery.model.DeliveryOptionsResponse
import com.taltelin.mobile.pharmacy.impl.delivery.model.SubmitDeliveryRequestWrapper
import com.taltelin.mobile.pharmacy.impl.delivery.model.SubmitDeliveryResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RxDeliveryApi {

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(DELIVERY_OPTIONS_END_PONT)
    fun getDeliveryOptions(@Body request: DeliveryOptionsRequestWrapper): Call<DeliveryOptionsResponse, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(SUBMIT_DELIVERY_END_PONT)
    fun submitDeliveryOrder(@Body request: SubmitDeliveryRequestWrapper): Call<SubmitDeliveryResponse, ErrorResponse>

    companion object {
        // A leading slash makes Retrofit resolve these paths against the host root of its base
        // URL, so any path segment in that base URL is dropped; RxDeliveryService repeats both
        // strings as Failure defaults.
        const val DELIVERY_OPTIONS_END_PONT = "/mobilepharmacy/orders/deliveryoptions/"
        const val SUBMIT_DELIVERY_END_PONT = "/mobilepharmacy/orders/deliverysubmit/"
    }
}
