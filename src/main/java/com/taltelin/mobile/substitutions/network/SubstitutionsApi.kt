package com.taltelin.mobile.substitutions.network

import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrderResponse
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmissionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/** The post-order substitutions service: the substitutes offered for an order, and the shopper's choices. */
interface SubstitutionsApi {
    @GET("/postorder/v1/substitutions/orders/{orderId}")
    suspend fun getSubstitutionsOrder(@Path("orderId") orderId: String): Response<SubstitutionsOrderResponse>

    /** [choices]: each offered item's UPC to whether its substitute is accepted. */
    @PUT("/postorder/v1/substitutions/orders/{orderId}")
    suspend fun submitSubstitutions(
        @Path("orderId") orderId: String,
        @Body choices: Map<String, Boolean>
    ): Response<SubstitutionsSubmissionResponse>
}
