package com.taltelin.mobile.coupon.common.model

/**
 * What the shopper can do with a coupon shown to them: sign in first, register a card first, load
 * it to their card, or nothing more once it is loaded.
 */
sealed class CouponState {
    object SignedOut : CouponState()

    object NoCard : CouponState()

    object NotAdded : CouponState()

    sealed class Added : CouponState() {
        object Standard : Added()
    }
}
