package com.taltelin.mobile.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Function that formats this [Double] into a currency string.
 */
fun Double.toCurrencyString(currency: Currency = Currency.getInstance(Locale.US)): String {
    // The default locale sets the symbol position and separators. The currency argument only sets
    // which symbol or code is shown.
    val formatter = NumberFormat.getCurrencyInstance().apply {
        // A fixed two decimals means 3.5 formats as "$3.50" under a US locale.
        minimumFractionDigits = 2
        maximumFractionDigits = 2
        this.currency = currency
    }

    return formatter.format(this)
}
