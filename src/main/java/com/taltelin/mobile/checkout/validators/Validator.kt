package com.taltelin.mobile.checkout.validators

/**
 * Validates a field.
 *
 */
interface Validator {
    /**
     *  Validates the string for a specific type and returns a boolean if the string
     *  passes or fails.
     */
    fun isValid(text: String): Boolean

    /**
     *  Validates the string for a specific type and returns a list of string for each
     *  character that is unsupported.
     */
    fun invalidValues(text: String): List<String>
}
