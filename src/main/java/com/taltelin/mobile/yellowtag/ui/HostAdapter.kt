/*
 * Declares the callbacks a product list adapter uses to pass item taps, coupon analytics events,
 * cart actions and the max-quantity signal back to its host, each item callback carrying the
 * product and its position.
 */
package com.taltelin.mobile.yellowtag.ui

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * Yellowtag list adapter interface
 */
interface HostAdapter {
    fun showItemDetails(
        cartProduct: CartProduct,
        position: Int,
        fromHomePage: Boolean,
        fromViewOptions: Boolean,
    )

    fun onCouponAnalyticsAction(
        cartProduct: CartProduct,
        position: Int,
        action: ProductCouponAnalyticAction
    )

    fun onActionPressed(
        cartProduct: CartProduct,
        position: Int,
        itemAction: ItemAction,
        modalityType: ModalityType
    )
    /**
     * Takes no arguments, so the host is not told which product hit the limit.
     */
    fun onMaxQuantityReached()
}
