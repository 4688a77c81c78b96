/*
 * Declares the Retrofit HTTP endpoints for the refills flow. Two GETs load a patient's retail and
 * mail-order refills. POSTs fetch a retail order summary, submit retail or mail orders and update
 * refill visibility, and a final GET lists shipping methods. Each method returns a Call typed with
 * both a success body and an error body, so a caller gets either shape from the same call. Every
 * method sends the same fixed application header.
 */
package com.taltelin.mobile.pharmacy.impl.refills.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillOrderSummaryRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillVisibilityUpdateRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillVisibilityUpdateResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillsOrderSummaryResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillsServiceResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.ShippingMethodResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitMailOrderRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitRefillErrorResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitRefillResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitRetailRefillRequest
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RefillsApi {

    /**
     * These paths are compile-time constants because Retrofit annotations accept only constant
     * arguments. The two patient paths have no leading slash, so Retrofit appends them to the base
     * URL's path. The slash-prefixed paths resolve from the host root of the base URL.
     */
    companion object {
        const val RETAIL_REFILLS_ENDPOINT = "mobilepharmacy/refills/retail/{patientNumber}"
        const val MAIL_REFILLS_ENDPOINT = "mobilepharmacy/refills/mail-order/{patientNumber}"
        const val ORDER_SUMMARY_ENDPOINT = "/mobilepharmacy/refills/retail/order-summary"
        const val SUBMIT_RETAIL_REFILLS_ORDER_ENDPOINT = "/mobilepharmacy/orders/submit-retail-order"
        const val SUBMIT_MAIL_ORDER_ENDPOINT = "/mobilepharmacy/refills/mail-order/orders"
        const val UPDATE_REFILL_VISIBILITY_ENDPOINT = "/mobilepharmacy/refills/visibility-update"
        const val GET_SHIPPING_METHOD_ENDPOINT = "/mobilepharmacy/shipping-methods"
    }

    /**
     * Retrofit fills the {patientNumber} segment from the argument and URL-encodes it by default.
     * The static header is added to this request and to every other method here.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(RETAIL_REFILLS_ENDPOINT)
    fun getRetailRefills(
        @Path("patientNumber")
        patientNumber: String
    ): Call<List<RefillsServiceResponse>, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(MAIL_REFILLS_ENDPOINT)
    fun getMailRefills(
        @Path("patientNumber")
        patientNumber: String
    ): Call<List<RefillsServiceResponse>, ErrorResponse>

    /**
     * This is a POST even though it only reads a summary, because the request object travels as
     * the JSON body and not as query parameters.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(ORDER_SUMMARY_ENDPOINT)
    fun getOrderSummary(
        @Body request: RefillOrderSummaryRequest
    ): Call<RefillsOrderSummaryResponse, ErrorResponse>

    /**
     * Failures from the two submit calls decode into SubmitRefillErrorResponse, not the shared
     * ErrorResponse used by the other methods, so callers handle a different error type here.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(SUBMIT_RETAIL_REFILLS_ORDER_ENDPOINT)
    fun submitRetailRefillOrder(
        @Body request: SubmitRetailRefillRequest
    ): Call<SubmitRefillResponse, SubmitRefillErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(SUBMIT_MAIL_ORDER_ENDPOINT)
    fun submitMailOrderRefill(
        @Body request: SubmitMailOrderRequest
    ): Call<SubmitRefillResponse, SubmitRefillErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(UPDATE_REFILL_VISIBILITY_ENDPOINT)
    fun updateVisibility(
        @Body request: RefillVisibilityUpdateRequest
    ): Call<RefillVisibilityUpdateResponse, ErrorResponse>

    /**
     * Takes no patient or body and returns the full list of shipping methods.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(GET_SHIPPING_METHOD_ENDPOINT)
    fun getShippingMethod(): Call<List<ShippingMethodResponse>, ErrorResponse>
}
