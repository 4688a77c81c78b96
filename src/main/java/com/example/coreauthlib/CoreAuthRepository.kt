/*
 * Declares token reading, refresh, sign-in and sign-out for callers, where only token reading is
 * not a suspending call.
 */
package com.example.coreauthlib

import kotlinx.coroutines.flow.Flow

interface CoreAuthRepository {

    fun getAccessToken(): AccessToken?

    suspend fun refreshToken(): Flow<out AuthResponse>

    suspend fun signIn(): Flow<out AuthResponse>

    suspend fun signOut(): Flow<out AuthResponse>

}
