package com.taltelin.mobile.purchasehistory.model

/**
 * How a purchase was made or handed off. [aLayerApiKey] is the purchase type's name in the A-layer
 * purchase history API.
 */
enum class PurchaseType(val aLayerApiKey: String) {
    Pickup("PICKUP"),
    Delivery("DELIVERY"),
    Instacart("INSTACART"),
    Ship("SHIP"),
    InStore("IN_STORE"),
    Fuel("FUEL");

    val isInstacart: Boolean get() = this == Instacart

    val isPickup: Boolean get() = this == Pickup

    fun isDelivery(): Boolean = this == Delivery || this == Instacart

    fun isFuel(): Boolean = this == Fuel

    fun isShip(): Boolean = this == Ship

    companion object {
        /**
         * The purchase type of an A-layer [purchaseType]; an unknown one is an in-store purchase. A
         * delivery fulfilled by a partner ([fulfillmentMethod] INSTACART) is an Instacart order.
         */
        fun fromString(purchaseType: String?, fulfillmentMethod: String? = null): PurchaseType {
            val type = entries.firstOrNull { it.aLayerApiKey.equals(purchaseType, ignoreCase = true) } ?: InStore
            return if (type == Delivery && fulfillmentMethod.equals(Instacart.aLayerApiKey, ignoreCase = true)) {
                Instacart
            } else {
                type
            }
        }
    }
}
