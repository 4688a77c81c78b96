/*
 * Holds one composable lambda that stacks seven sample superscript prices in a top-arranged,
 * left-aligned column. The samples combine a 2.88 price with a 3.88 minor price, strike-through
 * and sale flags, compact sizing, a per-unit price, and one call that passes a strike argument.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.taltelin.design.components.ComponentSize

internal object ComposableSingletonsKdsSuperscriptPriceKt {
    internal val lambda_1: (@Composable () -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            KdsSuperscriptPrice(priceValue = 2.88, minorPriceValue = 3.88, strikeThrough = true, onSale = true)
            KdsSuperscriptPrice(
                priceValue = 2.88,
                minorPriceValue = 3.88,
                strikeThrough = true,
                onSale = true,
                componentSize = ComponentSize.COMPACT
            )
            KdsSuperscriptPrice(priceValue = 2.88)
            KdsSuperscriptPrice(priceValue = 2.88, strikeThrough = true)
            KdsSuperscriptPrice(priceValue = 2.88, onSale = true)
            KdsSuperscriptPrice(priceValue = 0.68, minorPriceValue = 1.98, perUnit = true)
            // This call passes strike, a separate parameter from the strikeThrough used above.
            KdsSuperscriptPrice(priceValue = 1.95, strike = true)
        }
    }
}
