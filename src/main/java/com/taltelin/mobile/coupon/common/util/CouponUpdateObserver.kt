package com.taltelin.mobile.coupon.common.util

import javax.inject.Inject

/**
 * Tells the coupon lists that coupons changed elsewhere in the app.
 */
class CouponUpdateObserver @Inject constructor()
