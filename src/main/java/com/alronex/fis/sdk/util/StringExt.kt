/*
 * String helpers for card data: detecting the brand from leading digits, padding months to two
 * characters, and extracting the last four digits.
 */
package com.alronex.fis.sdk.util

import com.alronex.fis.sdk.model.CreditCardType

/**
 * Basic processing to identify [CreditCardType]
 */
val String.cardType: CreditCardType
    get() {
        // Uses the same prefix rules and order as the text watcher's icon choice. The leading
        // characters must be digits, since toInt throws on a non-digit prefix.
        val firstOne = if (length > 0) substring(0, 1).toInt() else 0
        val firstTwo = if (length > 1) substring(0, 2).toInt() else 0
        val firstThree = if (length > 2) substring(0, 3).toInt() else 0
        val firstFour = if (length > 3) substring(0, 4).toInt() else 0
        return when {
            firstOne == 4 -> CreditCardType.Visa
            (51 <= firstTwo && 55 >= firstTwo) || (firstTwo == 36 || firstTwo == 30 || firstTwo == 38) || (2221 <= firstFour && 2720 >= firstFour) -> CreditCardType.MasterCard
            firstTwo == 34 || firstTwo == 37 -> CreditCardType.Amex
            (645 <= firstThree && 658 >= firstThree) || firstFour == 6011 -> CreditCardType.Discover
            else -> CreditCardType.Generic
        }
    }

/**
 * A single-character month gets a leading zero, so "3" becomes "03" and an empty string becomes
 * "0".
 */
fun String.formatMonth(): String = if (length < 2) "0$this" else this

val String.lastFour: String
    get() {
        // Strings of four or fewer characters are returned as they are, even with non-digits.
        // Longer ones lose their non-digits first, so "4111 1111" gives 1111.
        if (length <= 4) return this
        val digits = "[^\\d]".toRegex().replace(this, "")
        return digits.substring(digits.length - 4)
    }
