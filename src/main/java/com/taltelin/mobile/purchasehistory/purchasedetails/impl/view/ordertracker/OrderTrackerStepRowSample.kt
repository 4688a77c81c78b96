/*
 * Stacks three OrderTrackerStepRow previews in a column aligned to the top and start. Each row
 * shows one step from the placed, in-progress and completed groups, with action callbacks that do
 * nothing.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.DeliveryTrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStepState

@Composable
internal fun OrderTrackerStepRowSample() {
    // Rows appear top to bottom in the same order as the three calls below.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this row uses the Modifiable placed variant, set to the past state.
        OrderTrackerStepRow(
            step = DeliveryTrackerStep.Placed.Modifiable(TrackerStepState.Past),
            onActionClicked = {}
        )
        OrderTrackerStepRow(
            step = DeliveryTrackerStep.InProgress.OutForDelivery,
            onActionClicked = {}
        )
        OrderTrackerStepRow(
            step = DeliveryTrackerStep.Completed,
            onActionClicked = {}
        )
    }
}
