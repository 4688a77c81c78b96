/*
 * Holds one product's availability for pickup, delivery and ship, together with its UPC and EBT
 * flag, and answers per-modality questions about it. IN_STORE has no stored availability and is
 * never reported as available. Updates return new copies instead of changing the instance.
 */
package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.modality.ModalityType

data class ProductModalityWrapper(
    val pickup: ProductAvailability,
    val delivery: ProductAvailability,
    val ship: ProductAvailability,
    val ebtEligible: Boolean,
    val upc: String
) {

    companion object {
        /**
         * Used when no modality can be offered. All three slots hold the same Unavailable value.
         */
        fun buildUnavailable(ebtEligible: Boolean, upc: String): ProductModalityWrapper {
            return ProductModalityWrapper(
                ProductAvailability.Unavailable,
                ProductAvailability.Unavailable,
                ProductAvailability.Unavailable,
                ebtEligible,
                upc
            )
        }
    }

    /**
     * Uses each availability's own isAvailable property, while the per-modality checks below test
     * for the Available subtype.
     */
    fun isAvailable(): Boolean {
        return pickup.isAvailable || delivery.isAvailable || ship.isAvailable
    }

    fun isAvailableForModality(modalityType: ModalityType): Boolean {
        return when (modalityType) {
            ModalityType.PICKUP -> pickup is ProductAvailability.Available
            ModalityType.DELIVERY -> delivery is ProductAvailability.Available
            ModalityType.SHIP -> ship is ProductAvailability.Available
            ModalityType.IN_STORE -> false
        }
    }

    /**
     * Counts over all four ModalityType values. IN_STORE always contributes zero, so the result
     * ranges from 0 to 3.
     */
    fun countAvailableModalities() = ModalityType.values().count {
        isAvailableForModality(it)
    }

    fun getProductAvailability(modalityType: ModalityType): ProductAvailability {
        return when (modalityType) {
            ModalityType.PICKUP -> pickup
            ModalityType.DELIVERY -> delivery
            ModalityType.SHIP -> ship
            // error throws IllegalStateException, so callers must not pass IN_STORE.
            ModalityType.IN_STORE -> error("Invalid Modality")
        }
    }

    /**
     * A null count leaves that modality's availability as it is. For example, updateQuantities(2,
     * null, null) changes only the pickup cart count.
     */
    fun updateQuantities(
        pickupCount: Int?,
        deliveryCount: Int?,
        shipCount: Int?
    ): ProductModalityWrapper {
        return this.copy(
            pickup = pickupCount?.let { pickup.updateCartCount(it) } ?: pickup,
            delivery = deliveryCount?.let { delivery.updateCartCount(it) } ?: delivery,
            ship = shipCount?.let { ship.updateCartCount(it) } ?: ship
        )
    }
}
