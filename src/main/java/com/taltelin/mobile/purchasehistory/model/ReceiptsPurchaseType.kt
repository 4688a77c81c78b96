package com.taltelin.mobile.purchasehistory.model

/** The purchase types that the receipt history service names; the constant names are the JSON values. */
enum class ReceiptsPurchaseType {
    InStore, Fuel, Pickup, Delivery, Ship;

    fun toPurchaseType(): PurchaseType = PurchaseType.valueOf(name)
}
