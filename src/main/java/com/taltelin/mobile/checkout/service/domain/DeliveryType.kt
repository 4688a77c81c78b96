/*
 * Lists delivery options, and turns any string, including null, into one of these constants
 * without throwing.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.DeliveryTypeEnumAdapter

/**
 * Gson reads and writes this enum through DeliveryTypeEnumAdapter.
 */
@JsonAdapter(DeliveryTypeEnumAdapter::class)
enum class DeliveryType {
    CONTACTLESS, STANDARD, UNKNOWN;

    companion object {
        /**
         * Returns the first constant whose name matches, so "Contactless" gives CONTACTLESS; null
         * or unmatched input gives UNKNOWN.
         */
        fun fromString(string: String?): DeliveryType {
            for (type in values()) {
                if (type.toString().equals(string, true)) {
                    // case is insensitive for checks
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
