package com.taltelin.mobile.coupon.getcoupons.model

import com.taltelin.mobile.digitalcoupons.domain.CouponProgram

/**
 * [GetCouponsResponse] data type.
 */
data class GetCouponsResponse(
    /**
     * Coupons Response Data
     */
    val data: CouponProgram,

    /**
     * Coupons Meta Data
     */
    val meta: MetaData?
)
