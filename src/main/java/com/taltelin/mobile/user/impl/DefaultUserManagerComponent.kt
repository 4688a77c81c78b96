/*
 * Nothing about the user is cached: the single user object reads the token from preferences on
 * every call, and each write or removal launches the injected actions on a background coroutine
 * without waiting for them.
 */
package com.taltelin.mobile.user.impl

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the user's credentials in the app's preferences, so a signed-in user stays signed in
 * across restarts, and runs the app's authentication change actions after each sign-in or
 * sign-out.
 */
class DefaultUserManagerComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val authenticationChangeActions: Provider<Set<@JvmSuppressWildcards AuthenticationChangeAction>> =
        Provider { emptySet() },
) : TaltelinUserManagerComponent {

    // The object has no fields of its own, so every credentials read goes to preferences.
    private val user = object : TaltelinUser {
        // An empty stored string gives null, the same as being signed out.
        override fun getCredentials(): OAuthCredentials? =
            preferencesManager.getString(ACCESS_TOKEN_KEY).takeIf { it.isNotEmpty() }?.let { OAuthCredentials(it) }

        override fun putCredentials(oAuthCredentials: OAuthCredentials?) {
            // Putting null is a sign-out, and the actions run with false.
            if (oAuthCredentials == null) {
                removeCredentials()
            } else {
                preferencesManager.setString(ACCESS_TOKEN_KEY, oAuthCredentials.accessToken)
                // The token is saved before the actions are launched, so an action that reads it
                // sees the new value.
                authenticationChanged(true)
            }
        }

        override fun removeCredentials() {
            preferencesManager.remove(ACCESS_TOKEN_KEY)
            authenticationChanged(false)
        }
    }

    private fun authenticationChanged(isAuthenticated: Boolean) {
        // Each change makes a new scope whose SupervisorJob nothing keeps or cancels; the set is
        // taken from the provider at each change, not at construction, and its actions run one
        // after another on an IO thread.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            authenticationChangeActions.get().forEach { it.onAuthenticationChanged(isAuthenticated) }
        }
    }

    // True exactly when a non-empty token is stored.
    override fun isAuthenticated(): Boolean = user.credentials != null

    override fun getUser(): TaltelinUser = user

    private companion object {
        const val ACCESS_TOKEN_KEY = "user_access_token"
    }
}
