package com.taltelin.mobile.digitalcoupons.model.state

import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * A coupon with what the shopper can do with it.
 */
data class StatefulCoupon(
    val coupon: Coupon,
    val state: CouponState
)
