/*
 * Extends the core auth data source with a browser-based sign-in that takes an Okta authentication
 * payload builder.
 */
package com.taltelin.oktaauth.data

import com.example.coreauthlib.AuthResponse
import com.example.coreauthlib.CoreAuthRemoteDataSource
import com.okta.oidc.AuthenticationPayload
import kotlinx.coroutines.flow.Flow

interface OktaAuthRemoteDataSource : CoreAuthRemoteDataSource {
    /**
     * Callers that pass nothing get a fresh, unconfigured builder.
     */
    suspend fun signInWithWeb(
        builder: AuthenticationPayload.Builder = AuthenticationPayload.Builder()
    ): Flow<AuthResponse>

}
