/*
 * Holds one preview composable that renders DeliveryInstructionsCard three times in a padded
 * column, separated by dividers: with no text, with a short sentence and with a long paragraph.
 * Every card gets an empty callback, so interacting with it has no effect.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.compose.PreviewDivider

/**
 * lambda_1 is built once, when the object is first used, and is read as a plain (Composer, Int) ->
 * Unit value.
 */
internal object `ComposableSingletons$DeliveryInstructionsCardKt` {
    // Preview content: empty, short and long delivery instructions
    val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -985537656,
        false,
        @Composable {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The empty string shows how the card renders when no instructions are stored.
                DeliveryInstructionsCard("", {})
                PreviewDivider()
                DeliveryInstructionsCard("These are stored delivery instructions", {})
                PreviewDivider()
                // This text is joined from two literals and is far longer than one line, to show
                // how the card lays out wrapping text.
                DeliveryInstructionsCard(
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                            "Etiam et tempor erat, eu suscipit mauris. Quisque nisl odio, sodales quis dictum vel, congue eu nibh. In turpis erat.",
                    {}
                )
            }
        }
    ) as (Composer, Int) -> Unit
}
