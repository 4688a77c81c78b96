/*
 * Declares the four auto refill calls as Retrofit POST endpoints. Each sends its request object as
 * the body and carries the same fixed authorization header. Each returns a Call typed with both
 * the success body and PharmacyErrorResponse, which AutoRefillServiceManager executes
 * synchronously and reads for an error status.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillEnrollRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillEnrollResponse
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillsPrescriptionResponse
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillsRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.EnrollInfoRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.EnrollInfoResponse
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.PharmacyErrorResponse
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.UpdateAutoRefillsRequest
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.UpdateAutoRefillsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The pharmacy service's auto refill program: enrollment and the prescriptions refilled automatically. */
interface AutoRefillApi {

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST("/mobilepharmacy/autorefills/info")
    fun getEnrollInfo(@Body request: EnrollInfoRequest): Call<EnrollInfoResponse, PharmacyErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST("/mobilepharmacy/autorefills/enroll")
    fun enroll(@Body request: AutoRefillEnrollRequest): Call<AutoRefillEnrollResponse, PharmacyErrorResponse>

    /**
     * The success body is a bare list rather than a wrapper object; the manager passes it on as
     * is, so callers can receive null.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST("/mobilepharmacy/autorefills/prescriptions")
    fun getAutoRefillPrescriptions(
        @Body request: AutoRefillsRequest
    ): Call<List<AutoRefillsPrescriptionResponse>, PharmacyErrorResponse>

    /**
     * One request type serves both enrolling and unenrolling, chosen by its flag, for all the
     * listed record numbers.
     */
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @POST("/mobilepharmacy/autorefills/update")
    fun updateAutoRefills(@Body request: UpdateAutoRefillsRequest): Call<UpdateAutoRefillsResponse, PharmacyErrorResponse>
}
