package com.taltelin.mobile.purchasehistory.model

/** One package of a ship order: its tracking and the items in it. */
data class Shipment(
    val trackingNumber: String?,
    val trackingUrl: String?,
    val shippingCarrier: String?,
    val status: String?,
    val contents: List<Content> = emptyList(),
    val shippingMethod: String? = null,
    /** The day the package was shipped or delivered (ISO date, "2026-12-15"). */
    val processedDate: String? = null,
) {
    data class Content(val lineItemReference: String?, val quantity: Double)
}
