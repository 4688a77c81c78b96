/*
 * Composable that shows the order number from an OrderDetail view state in body-medium style,
 * padded 4dp at the start and 8dp below, with accessibility text from OrderNumberTextSemantics.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

@Composable
internal fun OrderNumberText(
    orderDetailsViewState: OrderDetailsViewModel.ViewState,
    modifier: Modifier,
    orderNumberAccessibilityCopy: String,
) {
    // The cast throws ClassCastException for any other view state, so callers must pass
    // OrderDetail.
    Text(
        text = (orderDetailsViewState as OrderDetailsViewModel.ViewState.OrderDetail).orderNumber,
        style = KdsTheme.typography.bodyMedium,
        modifier = modifier
            .padding(start = 4.dp, bottom = 8.dp)
            .semantics(
                mergeDescendants = false,
                properties = remember(orderNumberAccessibilityCopy) {
                    // Remembered against the copy, so the same semantics block is reused across
                    // recompositions until the string changes.
                    OrderNumberTextSemantics(orderNumberAccessibilityCopy)
                },
            ),
    )
}
