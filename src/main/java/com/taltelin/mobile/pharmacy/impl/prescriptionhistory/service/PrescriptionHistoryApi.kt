/*
 * Declares the single Retrofit request for a patient's prescription history, which
 * PrescriptionHistoryService executes synchronously and maps to a success or failure result.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriptionHistoryResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit contract API for retrieving prescription history.
 */
interface PrescriptionHistoryApi {

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(PRESCRIPTION_HISTORY_END_POINT)
    fun getPrescriptionHistory(
        @Path("patientNumber") patientNumber: String
    ):
        Call<PrescriptionHistoryResponse, ErrorResponse>

    /**
     * The unfilled template, braces included, is the default endPoint of
     * PrescriptionHistoryService's Failure result.
     */
    companion object {
        const val PRESCRIPTION_HISTORY_END_POINT = "/mobilepharmacy/transaction-history/{patientNumber}"
    }
}
