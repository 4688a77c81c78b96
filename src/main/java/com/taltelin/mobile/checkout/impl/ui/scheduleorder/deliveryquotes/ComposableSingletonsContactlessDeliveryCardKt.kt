/*
 * Holds one preview composable that stacks a selected and an unselected ContactlessDeliveryCard in
 * a padded column, with a divider between them.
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
 * The object's val is created once, so every reader of lambda_1 gets the same (Composer, Int) ->
 * Unit instance.
 */
internal object `ComposableSingletons$ContactlessDeliveryCardKt` {
    // Preview content: a selected and an unselected contactless delivery card
    val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -985537012,
        false,
        @Composable {
            // 8 dp of padding surrounds the stack, and the top arrangement with start alignment
            // packs the cards against the top and start edges.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first argument sets the selected state, and the empty lambda means a tap
                // does nothing in the preview.
                ContactlessDeliveryCard(true, {})
                PreviewDivider()
                // This is the same card with the flag set to false, shown below the divider for
                // comparison.
                ContactlessDeliveryCard(false, {})
            }
        }
    ) as (Composer, Int) -> Unit
}
