package com.taltelin.mobile.digitalcoupons.model.state

/**
 * The state of a list of coupons on screen. The coupons are shown to a shopper who is signed out
 * or has no loyalty card too, with states that ask them to sign in or register a card.
 */
sealed class CouponList {
    object Loading : CouponList()

    object Error : CouponList()

    class Content(coupons: List<StatefulCoupon>) : CouponList(), List<StatefulCoupon> by coupons

    class NoLoyaltyCard(coupons: List<StatefulCoupon>) : CouponList(), List<StatefulCoupon> by coupons

    class Unauthenticated(coupons: List<StatefulCoupon>) : CouponList(), List<StatefulCoupon> by coupons
}
