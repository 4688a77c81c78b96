package com.taltelin.mobile.purchasehistory.model

/** One package of a ship order: its tracking and the items in it. */
data class Shipment(
    val trackingNumber: String?,
    val trackingUrl: String?,
    val shippingCarrier: String?,
    val status: String?,
    val contents: List<Content>?,
) {
    data class Content(val itemIdentifier: String?, val quantity: Int?)
}
