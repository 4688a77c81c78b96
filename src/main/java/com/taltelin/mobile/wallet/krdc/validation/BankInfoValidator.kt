package com.taltelin.mobile.wallet.krdc.validation

/** Validation routines for the Bank Info Panel on the KRDC Screen.
 */
interface BankInfoValidator {

    /** The Routing Number is exactly 9 characters long */
    fun validateRoutingNumber(routingNumber: String): ValidationResult

    /** The Account Number is any string length 1 or longer */
    fun validateAccountNumber(accountNumber: String): ValidationResult

    /** The Account Number is any string length 1 or longer and must match a second named parameter */
    fun validateRepeatedAccountNumber(accountNumber: String, repeatedNumber: String): ValidationResult

    /** The E Sign Agreement must be accepted */
    fun validateESignAgreement(acceptedESignConsent: Boolean): ValidationResult

    /** The Terms and Conditions must be accepted */
    fun validateTerms(acceptedTerms: Boolean): ValidationResult
}
