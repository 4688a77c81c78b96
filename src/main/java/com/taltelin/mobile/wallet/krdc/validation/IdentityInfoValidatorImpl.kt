/*
 * Checks the identity-info fields with independent methods, each returning a ValidationResult that
 * carries a UiText error on failure. Rules inside a method are tried in order, so the first
 * failing rule decides the message. validateIdState depends on the chosen ID type, so callers must
 * pass the same idType string they validate with validateIdType.
 */
package com.taltelin.mobile.wallet.krdc.validation

import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.IdType
import com.taltelin.mobile.wallet.krdc.ui.UiText

class IdentityInfoValidatorImpl: IdentityInfoValidator {

    override fun validateIdType(idType: String): ValidationResult {
        return if (idType.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.id_type_label))
        } else {
            ValidationResult(true)
        }
    }

    override fun validateIdState(idType: String, idState: String): ValidationResult {
        // A state is required only when idType equals the value string of DRIVERS_LICENSE or
        // STATE_ID. Any other type, including an empty one, passes whatever idState holds.
        return if ((idType == IdType.DRIVERS_LICENSE.value) || (idType == IdType.STATE_ID.value)) {
            if (idState.isEmpty()) {
                ValidationResult(false, UiText.StringResources(R.string.required_field_error, R.string.id_state_label))
            } else {
                ValidationResult(true)
            }
        } else {
            ValidationResult(true)
        }
    }

    /**
     * Emptiness is checked before the minimum, so a blank entry gets the required message. For
     * example, "12" fails with ID_NUMBER_MIN_LENGTH as the message argument, while "123" passes.
     */
    override fun validateIdNumber(idNumber: String): ValidationResult {
        return if (idNumber.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.id_number_label))
        } else if(idNumber.length < ID_NUMBER_MIN_LENGTH) {
            ValidationResult(false,
                UiText.StringResource(R.string.id_number_min_length_error, ID_NUMBER_MIN_LENGTH))
        }

        else {
            ValidationResult(true)
        }
    }

    /**
     * Only the length is compared, not the characters. A dashed entry such as "123-45-678" has 10
     * characters and fails, while any 9 characters pass.
     */
    override fun validateSocialSecurityNumber(ssn: String): ValidationResult {
        return if (ssn.isEmpty()) {
            ValidationResult(false,
                UiText.StringResources(R.string.required_field_error, R.string.ssn_label))
        } else if (ssn.length != SOCIAL_SECURITY_NUMBER_LENGTH) {
            ValidationResult(false,
                UiText.StringResources(R.string.invalid_field_error, R.string.ssn_label))
        } else {
            ValidationResult(true)
        }
    }

    companion object {
        const val SOCIAL_SECURITY_NUMBER_LENGTH = 9
        const val ID_NUMBER_MAX_LENGTH = 19
        const val ID_NUMBER_MIN_LENGTH = 3
    }
}
