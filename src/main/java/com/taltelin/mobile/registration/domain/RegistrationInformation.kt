package com.taltelin.mobile.registration.domain

/** What the registration knows of the new account: the e-mail step shows its address. */
data class RegistrationInformation(val accountInformation: AccountInformation? = null)

data class AccountInformation(val email: String)
