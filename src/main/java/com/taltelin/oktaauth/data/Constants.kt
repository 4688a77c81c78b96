/*
 * Groups string names for API calls under Api and for user events at the top level.
 */
package com.taltelin.oktaauth.data

/*Event Names*/

object Constants {

    /* Api Events */
    object Api {
        const val SIGN_IN = "sign_in_api"
        const val SIGN_OUT = "sign_out_api"
        const val REFRESH_TOKEN = "refresh_token_api"
    }

    /* User Events */
    const val LOGIN = "Login"
    const val LOGOUT = "Logout"
}
