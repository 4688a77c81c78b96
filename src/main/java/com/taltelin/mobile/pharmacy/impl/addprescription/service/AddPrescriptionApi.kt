/*
 * Declares the add-prescription flow's three Retrofit endpoints: submit an order's prescriptions,
 * read a facility's promise times, and read a patient's recent pharmacies. Each returns the app's
 * Call type with ErrorResponse as its error body, and each sends the same fixed application
 * header. The path templates take their placeholders from the Path parameters.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.AddNewPrescriptionRequest
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.AddNewPrescriptionResponse
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.PromiseTime
import com.taltelin.mobile.pharmacy.impl.addprescription.service.model.RecentPharmacies
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit contract API for adding or transferring prescriptions.
 */
interface AddPrescriptionApi {

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST(ADD_PRESCRIPTION_ENDPOINT)
    fun addOrTransferPrescriptions(@Body request: AddNewPrescriptionRequest): Call<AddNewPrescriptionResponse, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(PROMISE_TIMES_ENDPOINT)
    fun getPromiseTimes(@Path("facilityId") facilityId: String): Call<PromiseTime, ErrorResponse>

    /**
     * The patientNumber placeholder is filled from the patientId argument.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(RECENT_PHARMACIES_ENDPOINT)
    fun getRecentPharmacies(@Path("patientNumber") patientId: String): Call<RecentPharmacies, ErrorResponse>

    /**
     * These are paths only. The base URL comes from whatever Retrofit instance builds this
     * interface.
     */
    companion object {
        const val ADD_PRESCRIPTION_ENDPOINT = "/mobilepharmacy/add-prescription"
        const val PROMISE_TIMES_ENDPOINT = "/mobilepharmacy/add-prescription/promise-times/{facilityId}"
        const val RECENT_PHARMACIES_ENDPOINT = "/mobilepharmacy/add-prescription/recent-pharmacies/{patientNumber}"
    }
}
