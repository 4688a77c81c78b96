/*
 * Holds one composable lambda that stacks two sample pending-order widgets in a column: a pickup
 * order awaiting check-in and a modifiable delivery order. Both use the same fake purchase details
 * and order summary from PurchaseHistoryPreviewData. Every callback is an empty lambda, so
 * interacting with the preview does nothing.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.pendingorder.model.DeliveryState
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.pendingorder.model.PickupState

/**
 * Preview content showing a pickup order and a delivery order in the pending order widget.
 */
@Suppress("ClassName")
internal object `ComposableSingletons$PendingOrderWidgetViewKt` {
    /**
     * The Column keeps the default modifier, top arrangement and start alignment, so the two
     * widgets stack top to bottom in the order written.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The pickup case passes a store name, and its three trailing callbacks ignore any
            // arguments they receive.
            PendingOrderWidgetView(
                PendingOrderData(
                    PickupState.InProgress.CheckInAvailable(false, null),
                    PurchaseType.Pickup,
                    "Tomorrow, 1 AM",
                    "some store",
                    PurchaseHistoryPreviewData.fakePurchaseDetails,
                    PurchaseHistoryPreviewData.fakeOrderSummary
                ),
                {},
                { _, _ -> },
                {}
            )

            // The delivery case passes null in the store slot, so it shows the widget without a
            // store name.
            PendingOrderWidgetView(
                PendingOrderData(
                    DeliveryState.Placed.Modifiable,
                    PurchaseType.Delivery,
                    "Tomorrow, 1 AM",
                    null,
                    PurchaseHistoryPreviewData.fakePurchaseDetails,
                    PurchaseHistoryPreviewData.fakeOrderSummary
                ),
                {},
                { _, _ -> },
                {}
            )
        }
    }
}
