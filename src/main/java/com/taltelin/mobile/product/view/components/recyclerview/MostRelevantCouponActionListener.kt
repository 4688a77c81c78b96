package com.taltelin.mobile.product.view.components.recyclerview

import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction

/**
 * Interface handling the main coupon logic like expand/collapse and passing the user interactions
 * to the correct callbacks.
 */
interface MostRelevantCouponActionListener {

    /**
     * Function that expands or collapses the coupon
     */
    fun onCouponExpandCollapse(position: Int)

    /**
     * Function that reports the analytics action for the user's interaction
     */
    fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction)
}
