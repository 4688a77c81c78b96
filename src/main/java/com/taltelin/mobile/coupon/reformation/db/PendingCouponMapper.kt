/*
 * Makes a pending coupon from a coupon's id, stamped with the current epoch milliseconds.
 */
package com.taltelin.mobile.coupon.reformation.db

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

object PendingCouponMapper {
    fun fromCoupon(coupon: BaseCoupon): PendingCoupon = PendingCoupon(coupon.id, System.currentTimeMillis())
}
