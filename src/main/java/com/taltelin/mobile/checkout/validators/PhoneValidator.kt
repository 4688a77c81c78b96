package com.taltelin.mobile.checkout.validators

import java.util.regex.Pattern

/**
 * Validates a phone number against the pattern for valid phone numbers.
 *
 */
class PhoneValidator : Validator {
    companion object {
        /**
         * Optional 1 or +1 prefix, then ten digits whose first is 2-9.
         */
        val PHONE_REGEX: Pattern = Pattern.compile("([+]?1)?[2-9][0-9]{2}[0-9]{3}\\d{4}")
    }

    /**
     *  Validates the string for a phone number textView.
     */
    override fun isValid(text: String): Boolean {
        // remove all non-digit characters
        val phoneNumber = text.replace("""\D""".toRegex(), "")
        // After stripping, "(513) 555-0100" becomes 5135550100 and passes; an area code starting
        // with 0 or 1 fails.
        return PHONE_REGEX.matcher(phoneNumber).matches()
    }

    override fun invalidValues(text: String): List<String> {
        return listOf()
    }
}
