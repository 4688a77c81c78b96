package com.taltelin.mobile.authentication.action

/** Told how a coupon refresh after sign-in ended. */
interface CouponRefreshListener {
    fun postOnSuccess()

    fun postOnFailure()
}
