/*
 * Holds a coupon id value with its empty flag and maxLength, stored as given.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class PromotionServiceCouponId(
    val empty: Boolean,
    val maxLength: Int,
    val value: String
)
