package com.taltelin.mobile.digitalcoupons.domain

/**
 * The id of a digital coupon (its Taltelin coupon number).
 */
data class CouponId(val id: String)
