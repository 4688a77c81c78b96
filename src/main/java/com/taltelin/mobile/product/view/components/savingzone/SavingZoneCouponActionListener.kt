/*
 * Callback through which a saving-zone row reports a clip or unclip request with its coupon and
 * position.
 */
package com.taltelin.mobile.product.view.components.savingzone

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

interface SavingZoneCouponActionListener {
    fun clipUnClipCoupon(coupon: BaseCoupon?, savingZoneCouponAction: SavingZoneCouponAction?, position: Int)
}
