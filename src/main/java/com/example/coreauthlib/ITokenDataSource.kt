/*
 * Defines the two calls the interceptor uses: reading the current token and refreshing it.
 */
package com.example.coreauthlib

import kotlinx.coroutines.flow.Flow

interface ITokenDataSource {
    suspend fun refreshToken(): Flow<out AuthResponse>
    fun getAccessToken(): AccessToken?
}
