package com.taltelin.mobile.authentication

/** Work that follows each sign-in or sign-out; implementations join the injected set. */
interface AuthenticationChangeAction {
    suspend fun onAuthenticationChanged(isAuthenticated: Boolean)
}
