/*
 * Wraps the optional coupons metadata nested under meta in GetCouponsResponse.
 */
package com.taltelin.mobile.coupon.getcoupons.model

data class MetaData(
    val coupons: CouponsMetaData?
)
