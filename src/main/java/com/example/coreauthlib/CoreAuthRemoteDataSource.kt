/*
 * Extends the token source with sign-in and sign-out calls that return flows of auth results.
 */
package com.example.coreauthlib

import kotlinx.coroutines.flow.Flow

interface CoreAuthRemoteDataSource : ITokenDataSource {

    suspend fun signIn(): Flow<out AuthResponse>

    suspend fun signOut(): Flow<out AuthResponse>

}
