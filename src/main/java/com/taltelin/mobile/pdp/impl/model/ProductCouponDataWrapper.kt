package com.taltelin.mobile.pdp.impl.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * Provides a data class for holding the identifiers of the coupons associated with a product.
 * The coupon id list is sorted based on the most relevant coupon id being the first index.
 */
public data class ProductCouponDataWrapper(
    val mainCouponId: String,
    val couponIdsList: List<String>
) {

    public companion object {

        /**
         * Builds a coupon data wrapper class instance for holding coupon data applicable to a product.
         */
        public fun build(product: EnrichedProduct): ProductCouponDataWrapper? {
            val couponDetails = product.couponDetails
            // An empty coupon list becomes null, so build returns null instead of a wrapper with
            // no main id.
            val relevantCouponIds = couponDetails?.associatedCoupons?.takeUnless {
                it.isEmpty()
            }?.map { it.id }?.sortedByDescending {
                // Descending on a Boolean puts true first, and the sort is stable, so the most
                // relevant id moves to the front while the others keep their order.
                couponDetails.mostRelevantCoupon?.id == it
            }
            val mainCouponId = relevantCouponIds?.firstOrNull()
            return if (relevantCouponIds != null && mainCouponId != null) {
                ProductCouponDataWrapper(
                    mainCouponId = mainCouponId,
                    couponIdsList = relevantCouponIds
                )
            } else {
                null
            }
        }
    }
}
