package com.taltelin.mobile.membership.status.metadata

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import javax.inject.Inject

/**
 * Triggers a refresh of [MembershipStatusRepository] when authentication state changes.
 */
internal class MembershipMetadataAuthenticationAction @Inject constructor(
    private val membershipStatusRepository: MembershipStatusRepository,
) : AuthenticationChangeAction {
    /**
     * isAuthenticated is ignored, so both sign-in and sign-out trigger a refresh.
     */
    override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
        // Request new membership metadata when authentication changes.
        membershipStatusRepository.getMembershipStatus()
    }
}
