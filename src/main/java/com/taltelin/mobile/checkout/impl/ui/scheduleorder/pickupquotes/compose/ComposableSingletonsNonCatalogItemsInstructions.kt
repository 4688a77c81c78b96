/*
 * Defines one composable lambda, held in an object, that lays out two NonCatalogItemInstructions
 * in a column with 8 dp padding, top arrangement and start alignment. It passes only fixed values
 * and no-op change handlers, so text entered into either copy is dropped and never reaches a view
 * model.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesViewModel
import com.taltelin.mobile.compose.PreviewDivider

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsNonCatalogItemsInstructionsKt {
    /**
     * Shows the instructions twice, once collapsed and once expanded by default. Both use no error
     * and a no-op change handler, and a divider separates them.
     */
    val `lambda-1`: @Composable () -> Unit = {
        androidx.compose.foundation.layout
            .Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    NonCatalogItemInstructions(
                        errorsState =
                            PickupQuotesViewModel.OrderLevelSpecialInstructionsErrorsState.NoError,
                        onNonCatalogItemInstructionsChanged = { })
                    PreviewDivider()
                    NonCatalogItemInstructions(
                        errorsState =
                            PickupQuotesViewModel.OrderLevelSpecialInstructionsErrorsState.NoError,
                        expandedByDefault = true,
                        onNonCatalogItemInstructionsChanged = { })
                })
    }
}
