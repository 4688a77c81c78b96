package com.taltelin.mobile.util

import kotlin.text.Regex

/*
 * Class to support formatting various Strings for Accessibility.
 */
object AccessibilityStringFormatUtil {

    /**
     * Places a whitespace character after each character of the string except the last one.
     *
     * @param numberToFormat The string representation of the value to be spaced out.
     */
    @JvmStatic
    fun formatNumberForAccessibility(numberToFormat: String?): String {
        // Every character not followed by end of input gets a space after it, so "123" becomes "1
        // 2 3" with no trailing space. A null input gives "".
        return numberToFormat?.replace(Regex(".(?!$)"), "$0 ").orEmpty()
    }
}
