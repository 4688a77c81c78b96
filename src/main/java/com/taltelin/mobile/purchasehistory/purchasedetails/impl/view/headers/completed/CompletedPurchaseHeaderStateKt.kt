/*
 * Maps each purchase type to the string resource used as the completed header's title prefix, with
 * Delivery and Instacart sharing one.
 */
@file:JvmName("CompletedPurchaseHeaderStateKt")

package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed

import androidx.annotation.StringRes
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@StringRes
fun PurchaseType.completedPurchaseHeaderPrefix() = when (this) {
    // This when is used as an expression with no else, so the compiler rejects any PurchaseType
    // value that no branch covers.
    PurchaseType.Delivery,
    PurchaseType.Instacart -> R.string.completed_purchase_header_title_delivery
    PurchaseType.Pickup -> R.string.completed_purchase_header_title_pickup
    PurchaseType.Ship -> R.string.completed_purchase_header_title_ship
    PurchaseType.InStore -> R.string.completed_purchase_header_title_in_store
    PurchaseType.Fuel -> R.string.completed_purchase_header_title_fuel
}
