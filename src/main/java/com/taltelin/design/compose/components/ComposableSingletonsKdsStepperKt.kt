/*
 * Holds one composable lambda that stacks nine sample steppers in a left-aligned column with 8dp
 * gaps. The samples vary the starting value, primary and secondary call-to-action styles with the
 * text "Add to Cart", compact sizing, a suffix text, and limits where the start equals the minimum
 * or maximum. Every onUpdate callback takes two arguments, ignores both and does nothing.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize

internal object ComposableSingletonsKdsStepperKt {
    internal val lambda_1: (@Composable () -> Unit) = {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            KdsStepper(
                onUpdate = { _, _ -> },
                stepperStyle = KdsStepperStyle.PrimaryCallToAction("Add to Cart")
            )
            KdsStepper(initialValue = 2, onUpdate = { _, _ -> })
            KdsStepper(
                onUpdate = { _, _ -> },
                stepperStyle = KdsStepperStyle.SecondaryCallToAction("Add to Cart")
            )
            KdsStepper(
                initialValue = 2,
                componentSize = ComponentSize.COMPACT,
                onUpdate = { _, _ -> },
                stepperStyle = KdsStepperStyle.PrimaryCallToAction("Add to Cart")
            )
            KdsStepper(onUpdate = { _, _ -> })
            // This entry uses the same primary style as the first sample but sets addItems to
            // true, so the two can be compared.
            KdsStepper(
                onUpdate = { _, _ -> },
                stepperStyle = KdsStepperStyle.PrimaryCallToAction(
                    text = "Add to Cart",
                    addItems = true
                )
            )
            KdsStepper(
                initialValue = 2,
                onUpdate = { _, _ -> },
                eachText = "in Cart"
            )
            // The start value of 2 equals minValue, and the next entry starts at its maxValue of
            // 10 with its width capped at 172dp.
            KdsStepper(
                initialValue = 2,
                minValue = 2,
                onUpdate = { _, _ -> }
            )
            KdsStepper(
                initialValue = 10,
                maxValue = 10,
                onUpdate = { _, _ -> },
                modifier = Modifier.widthIn(max = 172.dp)
            )
        }
    }
}
