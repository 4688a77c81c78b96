package com.taltelin.mobile.substitutions.utils

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * Determines the type of {@code ModalityType} for the given SubstitutionsOrder ID.
 *
 * @return The {@code ModalityType} that the SubstitutionsOrder ID represents, or null if the ID
 * was not a valid id for a {@code ModalityType}.
 */

fun String.subOrderToModalityType(): ModalityType? =
    when {
        // Only the last two characters decide the type, so any ID ending in one of these suffixes
        // maps to it.
        this.endsWith("01") -> ModalityType.PICKUP
        // Both the 02 and 04 suffixes map to delivery; any unlisted suffix returns null.
        this.endsWith("02") || this.endsWith("04") -> ModalityType.DELIVERY
        this.endsWith("03") -> ModalityType.SHIP
        else -> null
    }

/**
 * Determines the {@code PurchaseType} for the given SubstitutionsOrder ID.
 *
 * @return The {@code PurchaseType} that the SubstitutionOrder ID represents
 */
fun String.subOrderToPurchaseType(): PurchaseType = when {
    // Unlike subOrderToModalityType, an unrecognised suffix falls back to Pickup instead of null.
    this.endsWith("01") -> PurchaseType.Pickup
    this.endsWith("02") || this.endsWith("04") -> PurchaseType.Delivery
    this.endsWith("03") -> PurchaseType.Ship
    else -> PurchaseType.Pickup
}

/**
 * Exactly 19 characters, all digits; an empty string or any sign, letter or space fails.
 */
fun String.isSubOrderId(): Boolean = length == 19 && this.all { it.isDigit() }
