package com.taltelin.mobile.product.view.components.savingzone

/**
 * Coupon actions supported by the savings zone
 */
enum class SavingZoneCouponAction {
    /**
     * The two actions a savings-zone coupon can take, passed to clipUnClipCoupon.
     */
    Clip, UnClip
}
