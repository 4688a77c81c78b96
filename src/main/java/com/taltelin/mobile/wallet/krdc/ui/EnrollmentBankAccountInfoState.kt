/*
 * Holds the bank account form's entered values and consent flags, each paired with a nullable
 * UiText error that carries no message when null.
 */
package com.taltelin.mobile.wallet.krdc.ui

/**
 * The defaults give an empty form with both consent flags false.
 */
internal data class EnrollmentBankAccountInfoState(
    val routingNumber: String = "",
    val routingNumberError: UiText? = null,
    val accountNumber: String = "",
    val accountNumberError: UiText? = null,
    val confirmAccountNumber: String = "",
    val confirmAccountNumberError: UiText? = null,
    val acceptedESignConsent: Boolean = false,
    val acceptedESignConsentError: UiText? = null,
    val acceptedTermsAndConditions: Boolean = false,
    val acceptedTermsAndConditionsError: UiText? = null
)
