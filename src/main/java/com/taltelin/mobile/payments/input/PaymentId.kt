package com.taltelin.mobile.payments.input

import io.konform.validation.Validation
import io.konform.validation.jsonschema.pattern

/**
 * Wrapper class for the [id] of a payment method
 *
 * Payment ids are either 7 or 19 digits
 */
public data class PaymentId(public val id: String) {
    public companion object {
        public const val SEVEN_OR_NINETEEN_DIGITS: String = "Payment ID must be 7 or 19 digits"

        public fun validator(): Validation<PaymentId> =
            Validation {
                PaymentId::id {
                    // Both alternatives are anchored, so only a whole string of exactly 7 or 19
                    // digits passes; "12345678" fails.
                    pattern("^[0-9]{7}\$|^[0-9]{19}\$") hint SEVEN_OR_NINETEEN_DIGITS
                }
            }
    }
}
