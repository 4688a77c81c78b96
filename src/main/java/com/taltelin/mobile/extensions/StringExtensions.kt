/*
 * String helpers that strip whitespace or non-digits, drop one leading "1" from the remaining
 * digits, or give a hex SHA-256 digest.
 */
package com.taltelin.mobile.extensions

import java.security.MessageDigest

fun String.removeWhiteSpace(): String = replace("\\s".toRegex(), "")

fun String.removeNonNumeric() = replace("[^0-9]".toRegex(), "")

/**
 * Only one leading "1" goes, after filtering: "+1 (555) 123-4567" becomes "15551234567", then
 * "5551234567".
 */
fun String.removeNonNumberAndCountryCode() = removeNonNumeric().removePrefix("1")

fun String.sha256(): String = hashWithAlgorithm(this, "SHA-256")

private fun hashWithAlgorithm(input: String, algorithm: String): String {
    val bytes = MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
    // Each byte becomes two lowercase hex digits, so SHA-256's 32 bytes give 64 characters.
    return bytes.fold("") { str, cur -> str + "%02x".format(cur) }
}
