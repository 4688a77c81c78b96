/*
 * Holds the two display strings for the subtotal row: the label that includes the item count, and
 * the amount.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.stringresult.StringResult

@StabilityInferred(parameters = 0)
data class SubTotalLineItem(
    val subTotalLabelWithNoOfItems: StringResult,
    val subTotal: StringResult
)
