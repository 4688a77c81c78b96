package com.taltelin.mobile.oauth.service

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * The signed-in shopper's OAuth tokens, as the services that send them check them.
 */
class OAuthServiceManager @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
) {

    /**
     * True when the shopper holds an access token that may be sent. The app keeps the access token
     * alone (no refresh token), so there is nothing to refresh: a missing token stays missing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun validateOrRefreshTokens(forceRefresh: Boolean): Boolean =
        userManagerComponent.isAuthenticated &&
            !userManagerComponent.user?.credentials?.accessToken.isNullOrBlank()
}
