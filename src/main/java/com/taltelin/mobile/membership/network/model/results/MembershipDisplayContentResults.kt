package com.taltelin.mobile.membership.network.model.results

import com.taltelin.mobile.membership.network.model.content.MembershipBenefitsInformationResponse

/**
 * Model representing state of display content api call
 */
sealed class MembershipDisplayContentResults {

    /**
     * Fetching membership display content, loading state
     */
    object FetchingMembershipDisplayContent : MembershipDisplayContentResults()

    /**
     * Success of get content state
     *
     * @property response retrieved response
     */
    data class Success(val response: MembershipBenefitsInformationResponse) :
        MembershipDisplayContentResults()

    /**
     * Failure of get content state
     *
     * @property reason failure reason
     * @property responseCode code retrieved from server
     * @property endPoint of api call
     */
    data class Failure(val reason: String, val responseCode: String, val endPoint: String) :
        MembershipDisplayContentResults()
}
