package com.taltelin.mobile.chooseDestiny.validation

/**
 * A loyalty card number or alt ID (a phone number) as typed: valid when it has at least ten
 * characters and does not start with a zero, the two rules whose errors the forms show.
 */
class LoyaltyValidatorString(private val value: String) {
    val isValidLoyaltyOrAltId: Boolean
        get() = value.length >= MIN_LENGTH && !value.startsWith("0")

    private companion object {
        const val MIN_LENGTH = 10
    }
}
