/*
 * Holds a token string and an expiry flag, either of which may be null.
 */
package com.example.coreauthlib

data class AccessToken(
    val accessToken: String?,
    val isExpired: Boolean?,
)
