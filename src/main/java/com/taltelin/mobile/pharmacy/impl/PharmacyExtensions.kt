package com.taltelin.mobile.pharmacy.impl

import android.content.Context
import android.widget.TextView

/**
 * Puts a space between every character: "Rx1" becomes "R x 1".
 */
fun String.addSpaces(): String = this.toList().joinToString(" ")

/**
 * Null, negative, or zero without allowZero gives TBD; 3.0 gives "3", 3.456 gives "3.46".
 */
fun Double?.toStringOrTbd(context: Context, allowZero: Boolean = false): String {
    return if (this == null || !(allowZero || this > 0.0)) {
        context.getString(R.string.tbd_text)
    } else if (this % 1.0 == 0.0) {
        String.format("%.0f", this)
    } else {
        String.format("%.2f", this)
    }
}

/**
 * Shows a prescription's price as "$3.46", or TBD when it has none (as [toStringOrTbd] reads it).
 */
fun TextView.setPriceOrTBD(price: Double?) {
    text = if (price == null || price <= 0.0) context.getString(R.string.tbd_text) else "$" + price.toStringOrTbd(context)
}
