package com.taltelin.mobile.digitalcoupons.domain

/**
 * The data of a coupons response: the coupons the shopper can see.
 */
data class CouponProgram(
    val coupons: List<Coupon>?
)
