package com.taltelin.mobile.digitalcoupons.db.model

/**
 * Encapsulates a single coupon group with the given [id], [name], and
 * associated [options].
 */
data class CouponGroup(val id: String, val name: String?, val options: List<CouponSubGroup>?)
