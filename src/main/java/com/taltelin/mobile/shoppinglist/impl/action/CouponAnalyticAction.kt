package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem

/**
 * Both the coupon argument and the result of buildCouponAnalyticInfo are nullable, so callers must
 * handle a missing coupon and a missing list of analytic data points.
 */
interface CouponAnalyticAction {
  /**
   * send analytic event for product action on most relevant coupon
   * @param shoppingListItem shopping list item whose coupon is acted on
   * @param position position of product item in the recycler view of product list
   * @param action product action taking place on a coupon in the product
   */
  fun sendCouponAnalyticsEvent(
    shoppingListItem: ProductShoppingListItem,
    position: Int,
    action: ProductCouponAnalyticAction
  )

  /**
   * build [AddToListCoupon] and build the data point for analytics
   * @return [AddToListCoupon] which is will be used for analytics
   */
  fun buildCouponAnalyticInfo(mostRelevantCoupon: MostRelevantCoupon?): List<CouponValueBuilder.AddToListCoupon>?
}
