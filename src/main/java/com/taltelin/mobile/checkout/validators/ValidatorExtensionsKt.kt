@file:JvmName("ValidatorExtensionsKt")

package com.taltelin.mobile.checkout.validators

import com.taltelin.mobile.extensions.removeWhiteSpace
import com.taltelin.mobile.util.StringUtil

/**
 * Gets valid status of a string from a specific type of validation.
 *
 * @return a [Boolean] indicating if the string is valid or not.
 */
fun String.isValid(): Boolean = if (this.isNotEmpty()) {
    // Valid only when cleaning with the disallowed-character pattern leaves the text unchanged.
    this == StringUtil.removeSpecialCharactersAndEmojies(
        ValidatorExtensions.SPECIAL_INSTRUCTIONS_VALID_CHARACTERS,
        this
    )
} else {
    // Empty text is valid without calling the cleaner.
    true
}

/**
 * Gets the characters of a string that are not allowed in special instructions.
 *
 * @return a [List] of the unsupported characters.
 */
fun String.invalidValues(): List<String> {
    val regex = ValidatorExtensions.SPECIAL_INSTRUCTIONS_VALID_CHARACTERS
    val cleanText = StringUtil.removeSpecialCharactersAndEmojies(regex, this)
    // Reports characters present in the input but absent from the cleaned text.
    return charsDifferent(this, cleanText)
}

/**
 * Gets valid status of a string from a specific type of validation.
 *
 * @return a [Boolean] indicating if the string is valid or not.
 */
fun String.isValidDeliverySpecialInstructions(): Boolean = if (isNotEmpty()) {
    // Same check as isValid, but with the delivery pattern.
    this == StringUtil.removeSpecialCharactersAndEmojies(
        ValidatorExtensions.DELIVERY_SPECIAL_INSTRUCTIONS_VALID_CHARACTERS,
        this
    )
} else {
    true
}

/**
 * Gets the characters of a string that are not allowed in delivery special instructions.
 *
 * @return a [List] of the unsupported characters.
 */
fun String.invalidValuesFromDeliverySpecialInstructions(): List<String> {
    val regex = ValidatorExtensions.DELIVERY_SPECIAL_INSTRUCTIONS_VALID_CHARACTERS
    val cleanText = StringUtil.removeSpecialCharactersAndEmojies(regex, this)
    return charsDifferent(this, cleanText)
}

/**
 * @return The characters from the two strings that are different.
 */
private fun charsDifferent(first: String, second: String): List<String> {
    // Whitespace is dropped and each character is reported once, in first-seen order. chunked(1)
    // splits by UTF-16 unit, so an emoji yields its two surrogate halves. "a#b#" against "ab"
    // gives ["#"].
    val firstSet = first.removeWhiteSpace().chunked(1).distinct()
    val secondSet = second.removeWhiteSpace().chunked(1).distinct()
    val different = mutableListOf<String>()

    firstSet.forEach { char ->
        if (!secondSet.contains(char)) {
            different.add(char)
        }
    }

    return different
}
