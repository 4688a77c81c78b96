/*
 * Enumerates price request kinds, with fromString turning text into a constant and falling back to
 * UNKNOWN.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.ProductPriceRequestEnumAdapter

/**
 * Values: CUSTOMER, FULFILLMENT, UNKNOWN
 */

@Suppress("EnumNaming")
@JsonAdapter(ProductPriceRequestEnumAdapter::class)
enum class ProductPriceRequest {
    CUSTOMER,
    FULFILLMENT,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): ProductPriceRequest {
            // Matches constant names case-insensitively, so "fulfillment" returns FULFILLMENT; a
            // null input never matches.
            values().forEach {
                if (it.toString().equals(string, true)) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
