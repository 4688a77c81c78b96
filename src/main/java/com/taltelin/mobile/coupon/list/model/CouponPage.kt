package com.taltelin.mobile.coupon.list.model

/**
 * The screens that show a list of coupons.
 */
sealed class CouponPage : AnalyticsScopeWithCoupons {
    object AllCouponList : CouponPage()

    object CartCouponsPickupCardPage : CouponPage()

    object CartCouponsDeliveryCardPage : CouponPage()

    object SavingsCenterCoupons : CouponPage()

    object SavingsCenterCashBack : CouponPage()
}
