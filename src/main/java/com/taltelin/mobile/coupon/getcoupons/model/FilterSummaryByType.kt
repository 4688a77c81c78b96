/*
 * Per-type filter summary that holds coupon groups for categories and special savings, plus
 * nullable counts.
 */
package com.taltelin.mobile.coupon.getcoupons.model

import com.taltelin.mobile.digitalcoupons.db.model.CouponGroup

data class FilterSummaryByType(
    val categories: CouponGroup?,
    val newCouponsCount: Int?,
    val specialSavings: CouponGroup?,
    val totalCount: Int?
)
