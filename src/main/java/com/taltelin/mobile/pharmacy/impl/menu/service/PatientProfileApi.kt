/*
 * Declares a Retrofit GET for the active patient profile, typed as a Call with
 * ProfileActiveResponse on success and ErrorResponse on error.
 */
package com.taltelin.mobile.pharmacy.impl.menu.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * API interacting with pharmacy patient profile endpoints.
 */
interface PatientProfileApi {
    @GET("/mobilepharmacy/patient-profiles/active")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun isPatientProfileActive(): Call<ProfileActiveResponse, ErrorResponse>
}
