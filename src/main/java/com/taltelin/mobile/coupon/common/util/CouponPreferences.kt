package com.taltelin.mobile.coupon.common.util

import javax.inject.Inject

/**
 * The shopper's coupon settings, read by the coupon lists.
 */
class CouponPreferences @Inject constructor()
