package com.taltelin.mobile.pdp.impl.model

import java.math.BigDecimal

public sealed class ProductAvailability {

    /**
     * Result indicating that the product is not available.
     */
    public object Unavailable : ProductAvailability()

    /**
     * Result indicating that the product could be bought.
     */
    public data class Available(
        val promoPrice: BigDecimal?,
        val regularPrice: BigDecimal,
        val showEach: Boolean,
        val showAbout: Boolean,
        val minCount: Int,
        val maxCount: Int,
        val cartCount: Int,
    ) : ProductAvailability()

    /**
     * Returns whether or not the product is currently available
     */
    public val isAvailable: Boolean
        get() {
            return this is Available
        }


    /**
     * The price that should be used for computing the "total" price
     */
    public val displayPrice: BigDecimal?
        get() = when (this) {
            is Available -> {
                // A promo price, when present, always wins over the regular price, with no
                // comparison between the two.
                promoPrice ?: regularPrice
            }

            Unavailable -> null
        }

    /**
     * Updates just the cartCount of the availablity
     */
    public fun updateCartCount(newCartCount: Int): ProductAvailability {
        return when (this) {
            is Available -> {
                // The data class copy keeps prices and limits and replaces only cartCount.
                copy(cartCount = newCartCount)
            }

            // Unavailable has no count to store, so the new value is dropped.
            Unavailable -> this
        }
    }


}
