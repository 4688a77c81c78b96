/*
 * Previews InvoiceItemDetailsSection with the item list and count from the shared fake invoice.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Preview(
    showBackground = true
)
@Composable
private fun InvoiceItemDetailsSectionPreview() {
    // The count is the invoice's stored purchasedItemCount, not computed here from the list's
    // size.
    InvoiceItemDetailsSection(
        itemCount = EReceiptPreviewData.fakeInvoice.purchasedItemCount,
        items = EReceiptPreviewData.fakeInvoice.purchasedItems
    )
}
