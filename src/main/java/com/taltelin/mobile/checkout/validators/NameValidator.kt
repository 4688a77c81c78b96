package com.taltelin.mobile.checkout.validators

import java.util.regex.Pattern

/**
 * Validates a user's name against the pattern for valid names.
 *
 */
class NameValidator : Validator {
    companion object {
        /**
         * Empty fails; a quote, comma or hyphen must be followed by a letter or space, periods are
         * free.
         */
        private val NAME_REGEX = Pattern.compile("^[a-zA-Z ](?:[a-zA-Z. ]|[',\\-][a-zA-Z ])*$")
    }

    override fun isValid(name: String): Boolean = name.matches(NAME_REGEX.toRegex())

    override fun invalidValues(text: String): List<String> = listOf()
}
