package com.taltelin.mobile.coupon.common.model

/**
 * What a coupon's action button offers: register a shopper card first, unclip a clipped coupon,
 * or clip an unclipped one.
 */
sealed class CouponActionState {
    object NoLoyaltyCard : CouponActionState()

    sealed class Clipped : CouponActionState() {
        object Standard : Clipped()
    }

    sealed class Unclipped : CouponActionState() {
        object Standard : Unclipped()
    }
}
