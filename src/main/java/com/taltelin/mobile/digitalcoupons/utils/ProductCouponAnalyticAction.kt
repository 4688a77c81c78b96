package com.taltelin.mobile.digitalcoupons.utils

/**
 * What the shopper did with the coupon on a product card, for analytics: loaded it, opened its
 * details, saw more of it, or met an error (whose [message] goes with it).
 */
enum class ProductCouponAnalyticAction {
    LOAD,
    SEE_MORE,
    COUPON_VIEW_DETAIL,
    ERROR;

    var message: String? = null
}
