/*
 * Lists the checkout kinds with display labels and maps each one to a ModalityType.
 */
package com.taltelin.mobile.checkout

import com.taltelin.mobile.modality.ModalityType

enum class CheckoutType(val displayName: String) {
    PICKUP("Pickup"),
    DELIVERY("Delivery"),
    SHIP("Ship");

    /**
     * There is no else branch, so a new constant won't compile until it is mapped here.
     */
    fun toModalityType(): ModalityType {
       return when(this) {
            PICKUP -> ModalityType.PICKUP
            DELIVERY -> ModalityType.DELIVERY
            SHIP -> ModalityType.SHIP
        }
    }
}
