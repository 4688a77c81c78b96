package com.taltelin.mobile.purchasehistory.model

import com.google.gson.annotations.SerializedName

/**
 * The state of an order: [apiKey] names it to the order history service, [aLayerApiKey] to the
 * A-layer purchase history API. The order details (KcpOrderDto, read by Gson) give the service's name.
 */
enum class OrderStatus(val apiKey: String, val aLayerApiKey: String) {
    @SerializedName("In Progress") IN_PROGRESS("In Progress", "PENDING"),
    @SerializedName("Completed") COMPLETE("Completed", "COMPLETED"),
    @SerializedName("Canceled") CANCELED("Canceled", "CANCELLED"),
}
