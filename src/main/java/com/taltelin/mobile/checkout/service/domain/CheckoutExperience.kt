package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CheckoutExperienceEnumAdapter

/**
 * Represents the different possible checkout experiences for a customer.
 */
@JsonAdapter(CheckoutExperienceEnumAdapter::class)
enum class CheckoutExperience {
    VIP,

    EMPLOYEE,

    FIRST_TIME,

    UNKNOWN;

    companion object {

        /** Converts from an enum name to an instance. */
        fun fromString(string: String?): CheckoutExperience {
            // Matching ignores case, so "vip" yields VIP; null or any unmatched name returns
            // UNKNOWN instead of throwing.
            return values().firstOrNull {
                it.toString().equals(string, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
