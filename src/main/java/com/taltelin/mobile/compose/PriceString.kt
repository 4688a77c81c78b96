package com.taltelin.mobile.compose

import java.util.Locale

/** The amount as dollars with two decimals after [prefix], e.g. "+$4.20". */
fun Double.priceString(prefix: String = ""): String = prefix + String.format(Locale.US, "$%.2f", this)

/** The amount as dollars with two decimals, with a minus sign when [negative]. */
fun Double.priceString(negative: Boolean): String = priceString(if (negative) "-" else "")

/** [priceString] of [value]. */
@JvmName("priceStringOf")
fun priceString(value: Double, prefix: String = ""): String = value.priceString(prefix)
