package com.taltelin.mobile.authentication

/** Which part of the app asked the user to sign in. */
enum class AuthenticationSource {
    APP,
    PHARMACY,
}
