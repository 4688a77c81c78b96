package com.taltelin.mobile.coupon.analytics.util

import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition

/** This index, counted from zero, as a coupon's position. */
fun Int.toZeroBasedPosition(): ZeroBasedPosition = ZeroBasedPosition(this)
