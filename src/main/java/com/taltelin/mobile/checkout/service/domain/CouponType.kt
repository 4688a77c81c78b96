/*
 * Lists coupon kinds, and turns any string, including null, into one of these constants.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CouponTypeEnumAdapter

/**
 * Gson reads and writes this enum through CouponTypeEnumAdapter.
 */
@JsonAdapter(CouponTypeEnumAdapter::class)
enum class CouponType {
    DIGITAL, PROMO, FEE, FLASH_SALE, UNKNOWN;

    companion object {
        /**
         * Compares against each constant's name ignoring case, so "flash_sale" gives FLASH_SALE;
         * null or unmatched input gives UNKNOWN.
         */
        fun fromString(string: String?): CouponType {
            for (type in values()) {
                if (type.toString().equals(string, true)) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
