package com.taltelin.mobile.util

/** String checks and clean-ups. */
object StringUtil {

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /** [input] without the characters that [disallowedPattern] matches. */
    @JvmStatic
    fun removeSpecialCharacters(disallowedPattern: String, input: String): String = input.replace(Regex(disallowedPattern), "")

    /** [removeSpecialCharacters], and without emoji and other pictographic symbols. */
    @JvmStatic
    fun removeSpecialCharactersAndEmojies(disallowedPattern: String, input: String): String =
        removeSpecialCharacters(disallowedPattern, input).filterNot {
            Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt()
        }
}
