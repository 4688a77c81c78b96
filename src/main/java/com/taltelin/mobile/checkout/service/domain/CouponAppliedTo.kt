/*
 * Lists where a coupon applies, and turns any string, including null, into one of these constants.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CouponAppliedToEnumAdapter

/**
 * Gson reads and writes this enum through CouponAppliedToEnumAdapter.
 */
@JsonAdapter(CouponAppliedToEnumAdapter::class)
enum class CouponAppliedTo {
    FEE, ORDER, ITEM, UNKNOWN;

    companion object {
        /**
         * Compares against each constant's name ignoring case, so "order" gives ORDER; null or
         * unknown input falls back to UNKNOWN.
         */
        fun fromString(string: String?): CouponAppliedTo {
            for (type in values()) {
                if (type.toString().equals(string, true)) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
