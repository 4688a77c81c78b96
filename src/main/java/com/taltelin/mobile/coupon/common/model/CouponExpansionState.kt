package com.taltelin.mobile.coupon.common.model

/**
 * How a product card's coupon is shown: expanded with its details and action, or collapsed to its
 * header, which names the coupon while it is unclipped and tells that it is clipped once it is.
 */
sealed class CouponExpansionState {
    object Expanded : CouponExpansionState()

    sealed class Collapsed : CouponExpansionState() {
        object Clipped : Collapsed()

        data class Unclipped(val title: String) : Collapsed()
    }
}
