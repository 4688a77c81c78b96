/*
 * Holds one coupon row's title and amount, each turned into text when shown.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.stringresult.StringResult

@StabilityInferred(parameters = 0)
data class CouponLineItem(
    val title: StringResult,
    val amount: StringResult
)
