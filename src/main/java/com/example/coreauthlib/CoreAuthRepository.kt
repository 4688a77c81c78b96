package com.example.coreauthlib

import kotlinx.coroutines.flow.Flow

/**
 * Same members as CoreAuthRemoteDataSource, but not an ITokenDataSource.
 */
interface CoreAuthRepository {

    val accessToken: AccessToken?

    suspend fun refreshToken(): Flow<out AuthResponse>

    suspend fun signIn(): Flow<out AuthResponse>

    suspend fun signOut(): Flow<out AuthResponse>

}
