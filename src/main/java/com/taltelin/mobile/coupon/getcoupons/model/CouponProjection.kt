/*
 * Coupon projection levels whose toString supplies the query value, e.g. FULL gives
 * "coupons.full".
 */
package com.taltelin.mobile.coupon.getcoupons.model

enum class CouponProjection(val projection: String) {

    FULL("coupons.full"),

    COMPACT("coupons.compact");

    override fun toString(): String {
        return projection
    }
}
