/*
 * Models the cart price summary as four labelled rows. Each row's label and amount are
 * StringResult values that are turned into text when shown. Only the coupons row is optional, and
 * it defaults to null. The companion object builds a fixed sample summary.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.cart.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource

@StabilityInferred(parameters = 0)
data class CartPriceSummary(
    val cartSubTotal: SubTotalLineItem,
    val couponsLineItem: CouponsLineItem? = null,
    val taltelinSavingsLineItem: TaltelinSavingsLineItem,
    val estimatedTotalLineItem: EstimatedTotalLineItem,
) {
    companion object {
        /**
         * The sample amounts agree. The coupon rows add up as 1.75 + 4.00 = 5.75. Subtotal 30.00
         * minus 5.75 in coupons and 4.25 in savings gives the 20.00 total. The coupon label's
         * format argument 2 matches the two coupon rows.
         */
        fun createMockCartPriceSummary(isShipModality: Boolean = false) = CartPriceSummary(
            SubTotalLineItem(
                Formatted(R.string.subtotal_label, 5),
                Literal("$30.00")
            ),
            couponsLineItem = CouponsLineItem(
                couponTitleWithCount = Formatted(R.string.coupons_label, 2),
                Literal("-$5.75"),
                couponLineItems = listOf(
                    CouponLineItem(Literal("eCpn Nature Valley"), Literal("-$1.75")),
                    CouponLineItem(Literal("eCpn Simple Truth"), Literal("-$4.00"))
                )
            ),
            taltelinSavingsLineItem = TaltelinSavingsLineItem(
                Resource(R.string.taltelin_savings_label),
                Literal("-4.25")
            ),
            estimatedTotalLineItem = EstimatedTotalLineItem(
                Resource(R.string.price_summary_estimated_total),
                Literal("$20.00")
            )
        )
    }
}
