/*
 * Holds shared welcome-flow constants: a result code and keys for intent extras.
 */
package com.taltelin.mobile.welcome

/**
 * Welcome specific constants
 *
 */
class WelcomeConstants {

    companion object{
        const val PROFILE_UPDATED_SUCCESS = 100

        const val EXTRA_FROM_LOADING: String = "extra_from_loading"

        const val EXTRA_FROM_LOGIN_ACTIVITY = "EXTRA_FROM_LOGIN_ACTIVITY"
    }
}
