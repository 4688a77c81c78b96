package com.taltelin.mobile.authentication.action

/** Refreshes the signed-in user's coupons, then tells [CouponRefreshListener] how it went. */
interface AuthenticationCouponRefreshAction {
    fun refreshCoupons(forceRefresh: Boolean, listener: CouponRefreshListener)
}
