package com.taltelin.mobile

import android.content.Context
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * The coupon actions of a product card: clip or unclip the product's most relevant coupon, and the
 * special-offer dialog for shoppers without a shopper card.
 */
interface ProductCardCouponAction {
    fun loadCoupon(enrichedProduct: EnrichedProduct, couponActionListener: CouponActionListener)

    fun removeCoupon(enrichedProduct: EnrichedProduct, couponActionListener: CouponActionListener)

    fun showSpecialOfferDialog(context: Context)

    fun isNotAuthenticatedWithShopperCard(): Boolean
}
