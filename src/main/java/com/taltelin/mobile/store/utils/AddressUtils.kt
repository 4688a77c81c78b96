package com.taltelin.mobile.store.utils

import com.taltelin.mobile.store.model.Address

/**
 * Text forms of an address for screens and screen readers.
 */
object AddressUtils {

    /**
     * "Street Unit" on one line and "City, ST 12345" on the next, leaving out what is blank.
     */
    @JvmStatic
    fun formattedAddressString(address: Address): String {
        val street = listOf(address.streetAddress, address.addressLine2).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val stateAndZip = listOf(address.state, address.postalCode).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val cityLine = listOf(address.city, stateAndZip).filterNot { it.isNullOrBlank() }.joinToString(", ")
        return listOf(street, cityLine).filter { it.isNotEmpty() }.joinToString("\n")
    }

    /**
     * The address as a screen reader should say it: numbers digit by digit, lines as pauses.
     */
    @JvmStatic
    fun getAddressAccessibilityTextFromAddress(address: Address): String =
        getAddressAccessibilityTextFromString(formattedAddressString(address).replace("\n", ", "))

    /**
     * [text] with its digits spaced apart, so "45202" is read "4 5 2 0 2".
     */
    @JvmStatic
    fun getAddressAccessibilityTextFromString(text: CharSequence?): String =
        text?.toString().orEmpty().replace(Regex("(?<=\\d)(?=\\d)"), " ")
}
