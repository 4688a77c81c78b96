/*
 * Holds the estimated-total row's label and amount, each a StringResult turned into text when
 * shown.
 */
package com.taltelin.mobile.cart.ui.pricesummary

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.stringresult.StringResult

@StabilityInferred(parameters = 0)
data class EstimatedTotalLineItem(
    val title: StringResult,
    val amount: StringResult
)
