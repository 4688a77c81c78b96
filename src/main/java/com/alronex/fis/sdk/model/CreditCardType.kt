/*
 * Lists card brands with display text; only Amex and Generic show text that differs from their
 * constant names.
 */
package com.alronex.fis.sdk.model

enum class CreditCardType(val description: String) {
    Visa(description = "Visa"),
    MasterCard(description = "MasterCard"),
    Amex(description = "American Express"),
    Discover(description = "Discover"),
    Generic(description = "Card")
}
