package com.taltelin.mobile.registration.domain

/** The steps of creating an account, in the order B2CAccountRegistration shows them. */
enum class RegistrationStep {
    SHARE_LOCATION,
    ACCOUNT_INFORMATION,
    VERIFY_EMAIL,
}
