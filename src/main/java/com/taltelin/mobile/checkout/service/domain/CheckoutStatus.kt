package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CheckoutStatusEnumAdapter

@JsonAdapter(value = CheckoutStatusEnumAdapter::class)
enum class CheckoutStatus {
    DRAFT,
    ACTIVE,
    EXPIRED,
    LOCKED,
    FINALIZED,
    CANCELED,
    UNKNOWN;

    companion object {
        /**
         * Converts this string value into a [CheckoutStatus] object.
         * @param [string] The string value.
         */
        fun fromString(string: String?): CheckoutStatus {
            // Compares enum names ignoring case; a null or unmatched string falls back to UNKNOWN
            // instead of throwing.
            return values().find {
                it.toString().equals(string, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
