/*
 * Holds one composable lambda drawing ReceiptWidgetView for a pickup receipt, using
 * PurchaseHistoryPreviewData's summary and literal date and store text.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.impl

import androidx.compose.runtime.Composable
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceipt

internal object ComposableSingletons {
    // Sample receipt card with a no-op click handler
    internal val lambda_1: @Composable () -> Unit = {
        ReceiptWidgetView(
            RecentReceipt(PurchaseType.Pickup, "Jun. 10",
                PurchaseHistoryPreviewData.fakeReceiptSummary, "Mock Store")
        ) {}
    }
}
