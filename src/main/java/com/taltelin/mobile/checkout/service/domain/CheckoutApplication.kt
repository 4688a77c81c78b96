/*
 * Enum that Gson reads through CheckoutApplicationEnumAdapter; fromString maps text to a constant.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CheckoutApplicationEnumAdapter

@JsonAdapter(CheckoutApplicationEnumAdapter::class)
enum class CheckoutApplication {
    UNKNOWN;

    companion object {
        fun fromString(string: String?): CheckoutApplication {
            // Compares names ignoring case, so "unknown" matches UNKNOWN; null or unmatched text
            // such as "other" also yields UNKNOWN.
            return values().firstOrNull { it.toString().equals(string, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
