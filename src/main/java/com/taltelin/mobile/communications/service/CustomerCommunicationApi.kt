/*
 * Declares a Retrofit endpoint that posts a customer comments request body to the customer
 * feedback path, sending a fixed Accept header and a fixed application authorization token header.
 */
package com.taltelin.mobile.communications.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.communications.domain.CustomerCommentsRequest
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CustomerCommunicationApi {

    /**
     * API call to receive customer feedback.
     */
    @POST("/mobileatlas/v1/customer-feedback/v1/customer-comments")
    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: mobileatlas"
    )
    /**
     * Void as the first type argument means no response body is read on success, and failures are
     * typed as ALayerErrorResponse.
     */
    fun submitCustomerComments(
        @Body customerCommentsRequest: CustomerCommentsRequest
    ): Call<Void, ALayerErrorResponse>
}
