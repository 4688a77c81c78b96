/*
 * Parcelable checkout line: a cart, a price-lock flag that defaults to false, optional coupon and
 * fee adjustments, and the required price request it answers.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineItem(
    val cart: CheckoutCart,
    val lockedPrice: Boolean = false,
    val priceAdjustment: PriceAdjustment? = null,
    val requestedBy: ProductPriceRequest
) : Parcelable {
    /**
     * Either list may be null, which is a different value from an empty list.
     */
    @Parcelize
    data class PriceAdjustment(
        val coupons: List<Coupon>? = null,
        val fees: List<Fee>? = null
    ) : Parcelable {
        @Parcelize
        data class Coupon(
            val id: String,
            val discount: String? = null,
            val type: CouponType,
            val fundingSource: Int? = null,
            val dataBar: String? = null
        ) : Parcelable
    }
}
