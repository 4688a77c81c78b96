/*
 * Builds an in-memory TaltelinUser for tests. Its credentials live only in a field of each
 * returned object, so instances share nothing and nothing is persisted.
 */
package com.taltelin.mobile.test

import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials

object TestTaltelinUserFactory {

    @JvmStatic
    fun createTestTaltelinUser(): TaltelinUser = object : TaltelinUser {

        // Starts as null; putCredentials(null) and removeCredentials leave the same state.
        private var credentials: OAuthCredentials? = null

        override fun getCredentials(): OAuthCredentials? = credentials

        override fun putCredentials(oAuthCredentials: OAuthCredentials?) {
            credentials = oAuthCredentials
        }

        override fun removeCredentials() {
            credentials = null
        }
    }
}
