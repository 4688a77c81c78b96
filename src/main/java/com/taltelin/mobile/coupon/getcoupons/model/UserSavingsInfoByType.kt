package com.taltelin.mobile.coupon.getcoupons.model

/**
 * Data Model defines user coupon savings split into cash back and standard savings
 */
data class UserSavingsInfoByType(
    val cashback: SavingsType,
    val standard: SavingsType,
)
