/*
 * Purchase channels for purchaseType; Moshi matches JSON strings to these constant names exactly.
 */
package com.taltelin.mobile.purchasehistory.network.msl.dto

enum class PurchaseTypeDTO {
    Instacart, Delivery, Pickup, Ship, InStore, Fuel
}
