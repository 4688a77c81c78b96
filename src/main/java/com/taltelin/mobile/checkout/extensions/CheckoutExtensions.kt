package com.taltelin.mobile.checkout.extensions

import com.taltelin.mobile.wallet.krdc.validation.DateValidator
import java.math.BigDecimal
import java.util.Locale

private val NON_AMOUNT_CHARACTERS = Regex("[^0-9.\\-]")
private val NON_DIGITS = Regex("\\D")
private const val US_NUMBER_LENGTH = 10

/**
 * The amount of a cost as the services send it ("5.99", "$1,234.50"), or null when it holds none.
 */
fun String?.toCostValue(): Double? = toBigDecimalCostValue()?.toDouble()

/**
 * The amount of a cost as a [BigDecimal], or null when it holds none.
 */
fun String?.toBigDecimalCostValue(): BigDecimal? =
    this?.replace(NON_AMOUNT_CHARACTERS, "")?.toBigDecimalOrNull()

/**
 * Each word starts with a capital letter: "fresh market" becomes "Fresh Market".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.US) } }

/**
 * The ten digits of a US phone number, without the country code or any punctuation.
 */
fun getPhoneNumberSanitized(phoneNumber: String): String {
    val digits = phoneNumber.replace(NON_DIGITS, "")
    return if (digits.length > US_NUMBER_LENGTH && digits.startsWith("1")) digits.substring(1) else digits
}

/**
 * A US phone number as it is shown, "(513) 555-0100"; a number of another length stays as it is.
 */
fun String.formatPhoneNumberForDisplay(): String {
    val digits = getPhoneNumberSanitized(this)
    if (digits.length != US_NUMBER_LENGTH) return this
    return "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
}

/**
 * True for a date ("MM/dd/yyyy") that parses and is not in the future.
 */
fun String.isValidDate(): Boolean = DateValidator.isValidDate(this)

/**
 * True for a date no earlier than the oldest date of birth taken.
 */
fun String.isDateAboveMinimum(): Boolean = DateValidator.isDateAboveMinimum(this)

/**
 * True for a date at least [years] years before today.
 */
fun String.isDateOlderThan(years: Int): Boolean = DateValidator.isDateOlderThan(this, years)
