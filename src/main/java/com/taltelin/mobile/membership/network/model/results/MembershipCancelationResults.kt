package com.taltelin.mobile.membership.network.model.results

/**
 * Model representing state of membership cancelation api call
 */
sealed class MembershipCancelationResults {

    /**
     * Canceling membership, loading state
     */
    object CancelingMembership : MembershipCancelationResults()

    /**
     * Success of membership cancelation state
     */
    object Success : MembershipCancelationResults()

    /**
     * Failure of membership cancelation state
     *
     * @property reason failure reason
     * @property responseCode code retrieved from server
     * @property endPoint of api call
     */
    data class Failure(
        val reason: String,
        val responseCode: Int,
        val endPoint: String
    ) : MembershipCancelationResults()
}
