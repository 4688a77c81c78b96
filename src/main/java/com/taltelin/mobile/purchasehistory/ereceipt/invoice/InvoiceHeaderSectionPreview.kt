/*
 * Previews InvoiceHeaderSection on a background with hand-written header values and the shared
 * fake store info, rendered as a pickup purchase.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType

@Preview(
    showBackground = true
)
@Composable
private fun InvoiceHeaderSectionPreview() {
    // The date is a ready-formatted string, and the twenty-digit order number and newline-split
    // address show how long and multi-line values lay out.
    InvoiceHeaderSection(
        date = "Tuesday, September 15, 2020",
        banner = Banners.TALTELIN,
        purchaseType = PurchaseType.Pickup,
        orderNumber = "12345678901234567890",
        storeInfo = EReceiptPreviewData.fakeStoreInfo,
        deliveryAddress = "100 Sample Road\nSampletown, ZZ 00000",
        loyaltyCard = "1234",
    )
}
