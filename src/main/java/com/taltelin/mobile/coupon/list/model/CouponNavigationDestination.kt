package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * Where a coupon list leads: a coupon's details, or the page of a product the coupon is good for.
 */
sealed class CouponNavigationDestination {
    data class CouponDetailPage(val coupon: BaseCoupon) : CouponNavigationDestination()

    data class ProductDetailPage(
        val coupon: BaseCoupon,
        val product: EnrichedProduct,
        val viewOptionsClicked: Boolean
    ) : CouponNavigationDestination()
}
