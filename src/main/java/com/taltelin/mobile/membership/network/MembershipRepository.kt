/*
 * Wraps the enrollment PUT in a cold Flow that reports progress and then the outcome, so a
 * collector can show a loading state while the call runs. Nothing is sent until the flow is
 * collected, and each collection sends the request again.
 */
package com.taltelin.mobile.membership.network

import com.taltelin.mobile.membership.network.model.memberships.CancelationDate
import com.taltelin.mobile.membership.network.model.memberships.MembershipCancelationRequest
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollmentStatus
import com.taltelin.mobile.membership.network.model.results.MembershipCancelationResults
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Changes to the shopper's membership through [MembershipAPI]. */
class MembershipRepository @Inject constructor(
    private val membershipApi: MembershipAPI
) {
    /**
     * Turns off the auto-renewal of an enrollment: emits [MembershipCancelationResults.CancelingMembership],
     * then Success or Failure.
     */
    fun cancelMembershipAutoRenewal(
        autoRenewalStatus: MembershipEnrollmentStatus,
        membershipId: String,
        enrollmentId: String,
        enrollmentVersionKey: String,
        cancelationDate: CancelationDate
    ): Flow<MembershipCancelationResults> = flow {
        // Emitted before the request so the collector sees the loading state first.
        emit(MembershipCancelationResults.CancelingMembership)
        // Only labels a Failure; it mirrors the PUT path in MembershipAPI.
        val endPoint = "membership/v1/memberships/$membershipId/enrollments/$enrollmentId"
        val result = try {
            val response = membershipApi.updateEnrollment(
                membershipId,
                enrollmentId,
                MembershipCancelationRequest(autoRenewalStatus, enrollmentVersionKey, cancelationDate, autoRenewal = false)
            )
            if (response.isSuccessful) {
                MembershipCancelationResults.Success
            } else {
                // A non-2xx answer keeps its HTTP status and message, so a 500 gives code 500.
                MembershipCancelationResults.Failure(response.message(), response.code(), endPoint)
            }
        } catch (e: Exception) {
            // -1 marks a failure that never got an HTTP status, such as a thrown network error.
            MembershipCancelationResults.Failure(e.message ?: e.toString(), -1, endPoint)
        }
        emit(result)
    }
}
