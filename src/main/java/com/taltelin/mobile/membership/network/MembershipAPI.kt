/*
 * Declares the membership service's two suspend calls for Retrofit. The PUT result stays wrapped
 * in Response, so a caller can read the status and message of a failed request instead of catching
 * an exception.
 */
package com.taltelin.mobile.membership.network

import com.taltelin.mobile.membership.network.model.memberships.MembershipCancelationRequest
import com.taltelin.mobile.membership.network.model.memberships.MembershipCancelationResponse
import com.taltelin.mobile.membership.network.model.memberships.MembershipsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the membership service: the plans with the shopper's enrollments, and
 * changing an enrollment's auto-renewal.
 */
interface MembershipAPI {
    /**
     * The body comes back bare, so under Retrofit a non-2xx status is thrown as an HttpException
     * rather than returned; the flag goes out as filter.includeEnrollments=true or false.
     */
    @GET("membership/v1/memberships")
    suspend fun getMemberships(
        @Query("filter.includeEnrollments") includeEnrollments: Boolean
    ): MembershipsResponse?

    @PUT("membership/v1/memberships/{membershipId}/enrollments/{enrollmentId}")
    suspend fun updateEnrollment(
        @Path("membershipId") membershipId: String,
        @Path("enrollmentId") enrollmentId: String,
        @Body request: MembershipCancelationRequest
    ): Response<MembershipCancelationResponse>
}
