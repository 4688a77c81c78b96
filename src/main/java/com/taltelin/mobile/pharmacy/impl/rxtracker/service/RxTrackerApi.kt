package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The Rx tracker: prescription status by tracking link (verified by date of birth), or for the
 * signed-in patient.
 */
interface RxTrackerApi {

    companion object {
        const val STATUS_FOR_LINK_ENDPOINT = "mobilepharmacy/rx-tracker/link-status"
        const val STATUS_ENDPOINT = "mobilepharmacy/rx-tracker/status"
    }

    // A tracking link is opened from a text message without signing in: the pharmacy session is
    // sent when there is one.
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy", "Authorization: allowEmptySession")
    @POST(STATUS_FOR_LINK_ENDPOINT)
    fun getRxTrackerStatusForLink(
        @Body request: RxTrackerStatusForLinkRequest
    ): Call<RxTrackerStatusForLinkResult, ErrorResponse>

    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    @GET(STATUS_ENDPOINT)
    fun getRxTrackerStatus(): Call<List<RefillsGroup>, ErrorResponse>
}
