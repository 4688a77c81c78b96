/*
 * Groups the coupon section: a header label, the combined coupon amount and the individual coupon
 * rows.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.stringresult.StringResult

@StabilityInferred(parameters = 0)
data class CouponsLineItem(
    val couponTitleWithCount: StringResult,
    val couponTotal: StringResult,
    val couponLineItems: List<CouponLineItem>
)
