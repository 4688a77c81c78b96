/*
 * Checks the personal-info fields, each method returning a ValidationResult with a UiText error on
 * failure. The names and phone are checked by length alone. The date of birth goes through three
 * DateValidator calls that parse MM/dd/yyyy strictly. Methods keep no state, and inside a method
 * the first failing rule decides the message.
 */
package com.taltelin.mobile.wallet.krdc.validation

import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.UiText

class PersonalInfoValidatorImpl: PersonalInfoValidator {

    override fun validateFirstName(name: String): ValidationResult {
        return if (name.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.first_name_text))
        } else if (name.length > NAME_LENGTH) {
            ValidationResult(false,
                UiText.StringResources(R.string.invalid_field_error, R.string.first_name_text))
        } else {
            ValidationResult(true)
        }
    }

    override fun validateLastName(name: String): ValidationResult {
        return if (name.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.last_name_text))
        } else if (name.length > NAME_LENGTH) {
            ValidationResult(false,
                UiText.StringResources(R.string.invalid_field_error, R.string.last_name_text))
        } else {
            ValidationResult(true)
        }
    }

    /**
     * The order picks the message. Every DateValidator call returns false for an unparseable
     * string, so such input, for example "13/01/2000", stops at the minimum check with
     * dob_invalid_error. A parseable future date passes that check and fails isValidDate. A past
     * date less than 18 years ago reaches the age check.
     */
    override fun validateDateOfBirth(dob: String): ValidationResult {
        return if (dob.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.dob_label))
        } else if (!DateValidator.isDateAboveMinimum(dob)) {
            ValidationResult(false, UiText.StringResource(R.string.dob_invalid_error))
        } else if (!DateValidator.isValidDate(dob)) {
            ValidationResult(false, UiText.StringResource(R.string.dob_past_error))
        } else if (!DateValidator.isDateOlderThan(dob, 18)) {
            ValidationResult(false, UiText.StringResource(R.string.dob_age_error))
        } else {
            ValidationResult(true)
        }
    }

    override fun validatePhoneNumber(phone: String): ValidationResult {
        return if (phone.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.phone_number_label))
        } else if (phone.length != PHONE_NUMBER_LENGTH) {
            ValidationResult(false,
                UiText.StringResources(R.string.invalid_field_error, R.string.phone_number_label))
        } else {
            ValidationResult(true)
        }
    }

    companion object {
        const val NAME_LENGTH = 10
        const val PHONE_NUMBER_LENGTH = 10
    }
}
