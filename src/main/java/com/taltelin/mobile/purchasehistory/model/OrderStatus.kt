package com.taltelin.mobile.purchasehistory.model

/**
 * The state of an order: [apiKey] names it to the order history service, [aLayerApiKey] to the
 * A-layer purchase history API.
 */
enum class OrderStatus(val apiKey: String, val aLayerApiKey: String) {
    IN_PROGRESS("In Progress", "PENDING"),
    COMPLETE("Completed", "COMPLETED"),
    CANCELED("Canceled", "CANCELLED"),
}
