/*
 * Nullable paging fields (offset, size, hasMore) parsed from the coupons response metadata.
 */
package com.taltelin.mobile.coupon.getcoupons.model

data class CouponsPageMetaData(
    val offset: Int?,
    val size: Int?,
    val hasMore: Boolean?
)
