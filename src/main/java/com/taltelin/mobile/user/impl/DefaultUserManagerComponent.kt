package com.taltelin.mobile.user.impl

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import javax.inject.Inject

/**
 * Keeps the user's credentials in the app's preferences, so a signed-in user stays signed in
 * across restarts.
 */
class DefaultUserManagerComponent @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : TaltelinUserManagerComponent {

    private val user = object : TaltelinUser {
        override fun getCredentials(): OAuthCredentials? =
            preferencesManager.getString(ACCESS_TOKEN_KEY).takeIf { it.isNotEmpty() }?.let { OAuthCredentials(it) }

        override fun putCredentials(oAuthCredentials: OAuthCredentials?) {
            if (oAuthCredentials == null) {
                removeCredentials()
            } else {
                preferencesManager.setString(ACCESS_TOKEN_KEY, oAuthCredentials.accessToken)
            }
        }

        override fun removeCredentials() {
            preferencesManager.remove(ACCESS_TOKEN_KEY)
        }
    }

    override fun isAuthenticated(): Boolean = user.credentials != null

    override fun getUser(): TaltelinUser = user

    private companion object {
        const val ACCESS_TOKEN_KEY = "user_access_token"
    }
}
