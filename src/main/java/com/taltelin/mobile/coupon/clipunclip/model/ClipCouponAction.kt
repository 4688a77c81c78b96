package com.taltelin.mobile.coupon.clipunclip.model

/**
 * this enum class contains values used for request body
 * clip and unclip representing the appropriate actions.
 */
enum class ClipCouponAction {
    /**
     * ClipCouponRequest takes action as a String, not this enum.
     */
    CLIP,
    UNCLIP
}
