package com.taltelin.mobile.digitalcoupons.domain

import java.util.Date

/**
 * What every coupon the shopper can load to a card has: its id, the day it expires (null when it
 * never does), its title, and whether it is loaded to the shopper's card.
 */
abstract class BaseCoupon(
    val id: String,
    val expirationDate: Date?
) {
    abstract val title: String?

    abstract var addedToCard: Boolean
}
