/*
 * Declares the Retrofit requests for a patient's receipt list and for one receipt's details;
 * DigitalReceiptService executes each returned Call synchronously and maps its body or
 * ErrorResponse to a result.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptListResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit contract API for retrieving digital receipt information
 */
interface DigitalReceiptsApi {

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(RECEIPT_LIST_ENDPOINT)
    fun getDigitalReceipts(@Path("patientNumber") patientId: String):
        Call<ReceiptListResponse, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(RECEIPT_DETAILS_ENDPOINT)
    fun getReceiptDetails(
        @Path("patientNumber") patientId: String,
        @Path("orderId") orderId: String
    ): Call<ReceiptDetailsResponse, ErrorResponse>

    /**
     * Kept public so each Failure result in DigitalReceiptService can default its endPoint to
     * these templates.
     */
    companion object {
        const val RECEIPT_LIST_ENDPOINT = "/mobilepharmacy/transaction-history/receipts/{patientNumber}"
        const val RECEIPT_DETAILS_ENDPOINT = "/mobilepharmacy/transaction-history/receipt/{patientNumber}/{orderId}"
    }
}
