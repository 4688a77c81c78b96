/*
 * Declares the HTTP interface for reading and updating patient profiles. Each method maps to a
 * Retrofit GET or POST on a path under one shared base path and sends a fixed application
 * authorization header. Each returns a Call typed with both a success body and an error body. The
 * loyalty update decodes errors as ALayerErrorResponseMoshi while the others use ErrorResponse, so
 * callers read failure codes from different fields. The companion's path constants are also reused
 * by the service to label failures with the endpoint that was called.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.service

import com.taltelin.mobile.alayer.ALayerErrorResponseMoshi
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.core.model.Address
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PatientProfileResponse
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.UpdatePatientRewardsRequest
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.UpdateProfileResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UpdatePatientProfileApi {

    @POST(UPDATE_ADDRESS_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun updateAddress(
        @Path(PATIENT_NUMBER) patientNumber: String,
        @Body address: Address
    ): Call<UpdateProfileResponse, ErrorResponse>

    @GET(PATIENT_PROFILES_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun fetchPatientProfiles(): Call<List<PatientProfileResponse>, ErrorResponse>

    /**
     * The path has no patient segment, so the patient is identified only inside the request body;
     * the reply is the profile list rather than an UpdateProfileResponse.
     */
    @POST(UPDATE_LOYALTY_ID_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun updatePatientLoyaltyCardNumber(
        @Body request: UpdatePatientRewardsRequest
    ): Call<List<PatientProfileResponse>, ALayerErrorResponseMoshi>

    @POST(UPDATE_PATIENT_CONTACT_NOTIFICATIONS_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun updatePatientContactAndNotifications(
        @Body settings: NotificationSettings
    ): Call<UpdateProfileResponse, ErrorResponse>

    companion object {
        const val PATIENT_PROFILES_END_POINT = "/mobilepharmacy/patient-profiles"
        const val PATIENT_NUMBER = "patientNumber"
        // Resolves to "/mobilepharmacy/patient-profiles/{patientNumber}/address", with the braces
        // left for Retrofit to fill from the @Path argument.
        const val UPDATE_ADDRESS_END_POINT = "$PATIENT_PROFILES_END_POINT/{$PATIENT_NUMBER}/address"
        const val UPDATE_LOYALTY_ID_END_POINT = "$PATIENT_PROFILES_END_POINT/loyalty"
        const val UPDATE_PATIENT_CONTACT_NOTIFICATIONS_END_POINT = "$PATIENT_PROFILES_END_POINT/notifications"
    }
}
