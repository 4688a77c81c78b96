package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.purchasehistory.R

/**
 * How a purchase was made or handed off. [aLayerApiKey] is the purchase type's name in the A-layer
 * purchase history API.
 */
enum class PurchaseType(
    val aLayerApiKey: String,
    @DrawableRes val iconRes: Int,
    @StringRes val displayTextRes: Int,
) {
    Pickup("PICKUP", R.drawable.kds_icons_pickup, R.string.purchase_type_pickup),
    Delivery("DELIVERY", R.drawable.kds_icons_delivery, R.string.purchase_type_delivery),
    Instacart("INSTACART", R.drawable.kds_icons_delivery, R.string.purchase_type_delivery),
    Ship("SHIP", R.drawable.kds_icons_ship, R.string.purchase_type_ship),
    InStore("IN_STORE", R.drawable.kds_icons_shop_in_store, R.string.purchase_type_in_store),
    Fuel("FUEL", R.drawable.kds_icons_fuel_pump, R.string.purchase_type_fuel);

    val isInstacart: Boolean get() = this == Instacart

    val isPickup: Boolean get() = this == Pickup

    fun isDelivery(): Boolean = this == Delivery || this == Instacart

    fun isFuel(): Boolean = this == Fuel

    fun isShip(): Boolean = this == Ship

    @get:JvmName("isDeliveryType")
    val isDelivery: Boolean get() = isDelivery()

    @get:JvmName("isShipType")
    val isShip: Boolean get() = isShip()

    @get:JvmName("isFuelType")
    val isFuel: Boolean get() = isFuel()

    val isInStore: Boolean get() = this == InStore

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
