package com.taltelin.mobile.digitalcoupons.domain

import java.util.Date

/**
 * What every coupon the shopper can load to a card has: its id and the day it expires (null when it
 * never does).
 */
abstract class BaseCoupon(
    val id: String,
    val expirationDate: Date?
)
