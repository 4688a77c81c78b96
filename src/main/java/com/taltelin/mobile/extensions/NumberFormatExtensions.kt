/*
 * Formats doubles as US-locale dollar and percentage text, rounded by String.format; the @JvmName
 * functions give Java callers the same formats.
 */
package com.taltelin.mobile.extensions

import java.util.Locale

/** e.g. "$4.20". */
fun Double.twoDigitDollarFormat(): String = String.format(Locale.US, "$%.2f", this)

/** e.g. "$4". */
fun Double.noDecimalDollarFormat(): String = String.format(Locale.US, "$%.0f", this)

/** e.g. "15.00%". */
fun Double.twoDigitPercentageFormat(): String = String.format(Locale.US, "%.2f%%", this)

@JvmName("twoDigitDollarFormatOf")
fun twoDigitDollarFormat(value: Double): String = value.twoDigitDollarFormat()

@JvmName("twoDigitPercentageFormatOf")
fun twoDigitPercentageFormat(value: Double): String = value.twoDigitPercentageFormat()
