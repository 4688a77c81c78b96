/*
 * Shows InvoiceCostSummarySection in the design-time preview, using the shared fake cost summary
 * and drawn as an in-store purchase.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType

@Preview(
    showBackground = true
)
@Composable
private fun InvoiceCostSummarySectionPreview() {
    // The cost summary comes from EReceiptPreviewData, so edits there change this preview too.
    InvoiceCostSummarySection(
        costSummary = EReceiptPreviewData.fakeCostSummary,
        purchaseType = PurchaseType.InStore
    )
}
