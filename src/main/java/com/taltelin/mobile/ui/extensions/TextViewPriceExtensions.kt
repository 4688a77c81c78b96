package com.taltelin.mobile.ui.extensions

import android.widget.TextView
import com.taltelin.mobile.compose.priceString

/** Shows [value] as a price: "$12.50", or "-$12.50" for a negative amount. */
fun TextView.setPrice(value: Double) {
    text = if (value < 0) (-value).priceString("-") else value.priceString()
}
