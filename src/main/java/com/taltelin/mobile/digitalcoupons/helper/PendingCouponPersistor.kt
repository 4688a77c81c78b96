package com.taltelin.mobile.digitalcoupons.helper

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * Keeps a coupon whose loading to the card failed for lack of network, to be loaded later.
 */
interface PendingCouponPersistor {
    fun addCouponToPendingCoupons(coupon: BaseCoupon)
}
