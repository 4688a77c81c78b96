/*
 * Callback that opens the all-coupons screen with the coupon ids of a successful view state, using
 * the supplied intent factory.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import android.content.Context
import android.content.Intent

internal class ShowAllCouponsAction(
    private val context: Context,
    private val getShowAllCouponsIntent: (Context, List<String>) -> Intent,
    private val state: ProductCouponViewModel.ViewState
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            getShowAllCouponsIntent(
                context,
                (state as ProductCouponViewModel.ViewState.Success).couponIds
            )
        )
    }
}
