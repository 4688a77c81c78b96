package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import javax.inject.Inject

/**
 * Coupon details for the list's analytics: an item added with a coupon reports it as an add-to-list
 * coupon. The coupon card's own events (load, see more, details) go with the coupon analytics
 * events, which are not in the build yet, so they are not sent from the list.
 */
class CouponAnalyticActionImpl @Inject constructor() : CouponAnalyticAction {

    override fun sendCouponAnalyticsEvent(
        shoppingListItem: ProductShoppingListItem,
        position: Int,
        action: ProductCouponAnalyticAction
    ) = Unit

    override fun buildCouponAnalyticInfo(mostRelevantCoupon: MostRelevantCoupon?): List<CouponValueBuilder.AddToListCoupon>? =
        mostRelevantCoupon?.let { listOf(CouponValueBuilder.AddToListCoupon) }
}
