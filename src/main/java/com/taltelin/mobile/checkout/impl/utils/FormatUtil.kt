/*
 * Builds text for screen readers: numbers are spaced out so each character is read singly,
 * addresses become street, city, the StateUtil.getStateName text and a spaced postal code, and a
 * few common abbreviations are written out. Every address path spaces its postal code through
 * formatNumberForAccessibility, and the modality address is first turned into an AddressContract.
 */
package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.util.StateUtil
import java.util.Locale
import java.util.regex.Pattern

object FormatUtil {
    @JvmStatic
    fun formatNumberForAccessibility(numberToFormat: String?): String {
        // Puts a space after every character except the last, so "12345" becomes "1 2 3 4 5" and
        // "9.5" becomes "9 . 5"; null gives an empty string.
        return numberToFormat?.replace(".(?!$)".toRegex(), "$0 ") ?: ""
    }

    @JvmStatic
    fun formatStoreAddressForAccessibility(address: Address): String {
        // Street and city are lowercased with Locale.US and a missing part becomes empty, so "Main
        // St" and postal "62704" give "main st ", the city, the state text, ". " and "6 2 7 0 4".
        return address.streetAddress.orEmpty().lowercase(Locale.US) +
            " " +
            address.city.orEmpty().lowercase(Locale.US) +
            " " +
            StateUtil.getStateName(address.state.orEmpty()) +
            ". " +
            formatNumberForAccessibility(address.postalCode)
    }

    fun formatAddressContractForAccessibility(address: AddressContract): String {
        val addressState = address.addressLines?.let {
            // The index is that of the last non-null line; when the list is empty or every
            // line is null the block yields null and toString is used.
            val i = it.indexOfLast { line -> line != null }
            if (i > -1) {
                var addr = it[i] ?: ""

                if (addr.isNotEmpty() || it[i] != null) {
                    // Space out the digits of every number in the line so each digit is read out
                    val matcher = Pattern.compile("\\d+").matcher(addr)
                    val spaced = StringBuffer()
                    // Each digit run is swapped for its spaced form and the text between runs is
                    // kept, so "Apt 12B" becomes "Apt 1 2B"; the replacement holds only digits and
                    // spaces, so appendReplacement finds no group references in it.
                    while (matcher.find()) {
                        // Only this match is replaced, in place.
                        matcher.appendReplacement(spaced, formatNumberForAccessibility(matcher.group()))
                    }
                    matcher.appendTail(spaced)
                    addr = spaced.toString()
                }
                // Only the city is lowercased here, not the address line; a null city leaves a
                // double space before the state text.
                return@let "$addr ${address.cityTown?.lowercase(Locale.US) ?: ""} " +
                    "${
                    StateUtil.getStateName(
                        address.stateProvince ?: ""
                    )
                    }. " +
                    formatNumberForAccessibility(address.postalCode)
            }
            null
        }
        return addressState ?: address.toString()
    }

    fun formatModalityAddressForAccessibility(address: com.taltelin.mobile.modality.domain.Address): String {
        return formatAddressContractForAccessibility(address.toAddressContract())
    }

    fun formatCommonAbbreviationsForAccessibility(accessibilityString: String?): String {
        var accessibility = accessibilityString ?: ""
        val abbreviations = listOf("Ea. ", " ea ", "lb", "\u00A2")
        val expandedAbbreviations = listOf(
            "each ",
            " each ",
            "a pound",
            "cents"
        )
        // Replacements run in list order on the previous result and are case-sensitive; phrases
        // starting with a letter match only when no letter precedes them, so "2 lb" becomes "2 a
        // pound" but "bulb" is kept, and each expansion is escaped so it goes in literally.
        abbreviations.forEach { phrase -> accessibility = accessibility
            .replace(
                Regex((if (phrase.first().isLetter()) "(?<!\\p{L})" else "") + Regex.escape(phrase)),
                Regex.escapeReplacement(expandedAbbreviations[abbreviations.indexOf(phrase)])
            )
        }
        return accessibility
    }
}
