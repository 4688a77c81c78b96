package com.taltelin.mobile.user.impl.credentials

/**
 * The token that a signed-in user's calls carry.
 */
data class OAuthCredentials(val accessToken: String)
