/*
 * Declares the HTTP endpoint that fetches the patient's notifications.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationsResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers

interface NotificationsApi {
    /**
     * Each request carries this fixed header; the call yields either a parsed body or an error
     * body.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobilePharmacy"
    )
    @GET("/mobilepharmacy/notifications")
    fun getPatientNotifications(): Call<NotificationsResponse, ErrorResponse>
}
