/*
 * Coupon type filter values whose toString yields the wire string, e.g. CASHBACK gives
 * "cash_back".
 */
package com.taltelin.mobile.coupon.getcoupons.model

enum class CouponFilterType(val type: String) {

    /**
     * Standard Coupons
     */
    STANDARD("standard"),

    /**
     * Cashback Coupons
     */
    CASHBACK("cash_back");

    override fun toString(): String {
        return type
    }
}
