package com.taltelin.mobile.coupon.common.vh

import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * What a shown coupon hears from the shopper: a tap on the coupon, or on its action button (load
 * it, sign in, register a card) as its [CouponState] offers.
 */
interface CouponActionListener {
    fun onCouponClick(coupon: BaseCoupon, position: Position)

    fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position)
}
