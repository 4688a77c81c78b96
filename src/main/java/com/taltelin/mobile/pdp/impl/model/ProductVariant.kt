/*
 * Holds one selectable product variant, whose dropdown label gets an unavailability suffix, e.g.
 * "Red" becomes "Red - Unavailable".
 */
package com.taltelin.mobile.pdp.impl.model

data class ProductVariant(
    val displayText: String,
    val imageUrl: String?,
    val selected: Boolean,
    val availability: Boolean,
    val hideFromUI: Boolean,
) {
    val displayNameForDropdownMenu: String
        get() = if (availability) {
            displayText
        } else {
            "$displayText - Unavailable"
        }
}
