package com.taltelin.mobile.coupon.reformation.db

/**
 * A coupon whose loading to the card waits for the network.
 */
data class PendingCoupon(
    val couponId: String,
    val addedAt: Long
)
