/*
 * Declares the single prescription-details GET, whose response parses to
 * PrescriptionDetailResponse or, on error, ErrorResponse.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit contract API for retrieving the details and refill events of one prescription.
 */
interface PrescriptionDetailsApi {

    /**
     * This fixed header is sent with every call to this method.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(PRESCRIPTION_DETAILS_END_POINT)
    fun getPrescriptionDetail(
        @Path("patientNumber") patientNumber: String,
        @Path("rxRecordNumber") rxRecordNumber: String
    ): Call<PrescriptionDetailResponse, ErrorResponse>

    companion object {
        // Public so that the service can report this template, with its placeholders unfilled, as
        // the failing endpoint.
        const val PRESCRIPTION_DETAILS_END_POINT = "/mobilepharmacy/prescription-details/{patientNumber}/{rxRecordNumber}"
    }
}
