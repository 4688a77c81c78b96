package com.taltelin.mobile.purchasehistory.analytics

import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/** The legacy analytics value of a purchase's type. */
fun PurchaseType.getLegacyAnalyticsValue(): String = when (this) {
    PurchaseType.Pickup -> "pickup"
    PurchaseType.Delivery, PurchaseType.Instacart -> "delivery"
    PurchaseType.Ship -> "ship"
    PurchaseType.InStore -> "in store"
    PurchaseType.Fuel -> "fuel center"
}

/** The legacy analytics value of an order's state. */
fun OrderStatus.getLegacyAnalyticsValue(): String = when (this) {
    OrderStatus.IN_PROGRESS -> "pending"
    OrderStatus.COMPLETE -> "completed"
    OrderStatus.CANCELED -> "canceled"
}
