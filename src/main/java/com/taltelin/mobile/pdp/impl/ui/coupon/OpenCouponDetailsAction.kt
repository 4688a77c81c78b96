/*
 * Callback that asks the supplied factory for an intent built from the context and coupon, then
 * starts that activity from the same context.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.digitalcoupons.domain.Coupon

internal class OpenCouponDetailsAction(
    private val context: Context,
    private val getDetailsIntent: (Context, Coupon) -> Intent,
    private val coupon: Coupon
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            getDetailsIntent(context, coupon)
        )
    }
}
