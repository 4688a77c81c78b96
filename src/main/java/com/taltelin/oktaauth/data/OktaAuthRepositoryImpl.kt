/*
 * Implements the core repository by forwarding each call straight to the Okta remote data source,
 * with no caching or mapping.
 */
package com.taltelin.oktaauth.data

import com.example.coreauthlib.AccessToken
import com.example.coreauthlib.AuthResponse
import com.example.coreauthlib.CoreAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class OktaAuthRepositoryImpl @Inject constructor(

    private val oktaAuthDataSource: OktaAuthRemoteDataSource
): CoreAuthRepository {

    override fun getAccessToken(): AccessToken? {
        return oktaAuthDataSource.getAccessToken()
    }

    /**
     * The returned flows are cold: the Okta request runs only once the caller collects.
     */
    override suspend fun refreshToken(): Flow<AuthResponse> {
        return oktaAuthDataSource.refreshToken()
    }

    override suspend fun signIn(): Flow<AuthResponse> =
        oktaAuthDataSource.signIn()


    override suspend fun signOut(): Flow<AuthResponse> =
        oktaAuthDataSource.signOut()

}
