/*
 * Membership tiers, read from JSON through TypeEnumAdapter.
 */
package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(TypeEnumAdapter::class)
enum class MembershipType {
    BOOST, BOOST_LITE, UNKNOWN;

    companion object {
        /**
         * Matches an enum name ignoring case, so "boost" gives BOOST; null or unmatched strings
         * fall back to UNKNOWN.
         */
        fun fromString(string: String?): MembershipType {
            return MembershipType.values().find {
                it.toString().equals(string, true)
            } ?: UNKNOWN
        }
    }
}
