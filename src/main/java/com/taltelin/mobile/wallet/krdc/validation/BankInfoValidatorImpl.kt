/*
 * Checks the bank-info fields one at a time. Each method returns a ValidationResult whose flag
 * means pass or fail and, on failure, a UiText naming the message to show. The methods share no
 * state and can be called in any order. Within a method the rules are tried in sequence, so only
 * the first failing rule's message is reported.
 */
package com.taltelin.mobile.wallet.krdc.validation

import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.UiText

class BankInfoValidatorImpl: BankInfoValidator {

    override fun validateRoutingNumber(routingNumber: String): ValidationResult {
        // The empty check comes before the length check, so a blank field reports the
        // required-field message with the routing label rather than a length error.
        return if (routingNumber.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.routing_number_label))
        } else if (routingNumber.length != ROUTING_NUMBER_LENGTH) {
            // Only the length is tested, with ROUTING_NUMBER_LENGTH passed as the message
            // argument. For example, an 8-character entry fails here, while any 9 characters pass,
            // including letters.
            ValidationResult(false, UiText.StringResource(R.string.routing_min_length_error, ROUTING_NUMBER_LENGTH))
        } else {
            ValidationResult(true)
        }
    }

    override fun validateAccountNumber(accountNumber: String): ValidationResult {
        return if (accountNumber.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.account_number_label))
        } else {
            ValidationResult(true)
        }
    }

    /**
     * Only repeatedNumber is tested for emptiness. If accountNumber is empty but repeatedNumber is
     * not, the result is the mismatch error. The comparison is exact and case-sensitive.
     */
    override fun validateRepeatedAccountNumber(accountNumber: String, repeatedNumber: String): ValidationResult {
        return if (repeatedNumber.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.confirm_account_number_text))
        } else if (repeatedNumber != accountNumber) {
            ValidationResult(false, UiText.StringResource(R.string.account_number_match_error))
        } else {
            ValidationResult(true)
        }
    }

    override fun validateESignAgreement(acceptedESignConsent: Boolean): ValidationResult {
        return if (!acceptedESignConsent) {
            ValidationResult(false, UiText.StringResource(R.string.esign_consent_error))
        } else {
            ValidationResult(true)
        }
    }

    override fun validateTerms(acceptedTerms: Boolean): ValidationResult {
        return if (!acceptedTerms) {
            ValidationResult(false, UiText.StringResource(R.string.terms_and_conditions_error))
        } else {
            ValidationResult(true)
        }
    }

    companion object {
        const val ROUTING_NUMBER_LENGTH = 9
        const val ACCOUNT_NUMBER_MAX_LENGTH = 17
    }
}
