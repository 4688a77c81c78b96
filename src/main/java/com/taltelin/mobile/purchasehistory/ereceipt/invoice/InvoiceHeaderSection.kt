/*
 * Builds the invoice header by passing banner, purchase type, order number, store info, delivery
 * address and loyalty card straight to the shared HeaderSection. It then adds rows specific to
 * invoices through HeaderSection's trailing block. This function does no formatting or null checks
 * of its own.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.HeaderSection
import com.taltelin.mobile.purchasehistory.ereceipt.common.OrderInfoText
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData
import com.taltelin.mobile.banner.Banners

@Composable
fun InvoiceHeaderSection(
    date: String,
    banner: TaltelinBanner,
    purchaseType: PurchaseType ,
    orderNumber: String?,
    storeInfo: PurchaseHistoryAtlas.StoreInfo?,
    deliveryAddress: String?,
    loyaltyCard: String
) {
    // orderNumber, storeInfo and deliveryAddress may be null and are forwarded as they are. Any
    // handling of null is left to HeaderSection.
    HeaderSection(
        banner = banner,
        purchaseType = purchaseType,
        orderNumber = orderNumber,
        storeInfo = storeInfo,
        deliveryAddress = deliveryAddress,
        loyaltyCard = loyaltyCard
    ) {
        // The trailing block adds two rows under the shared header fields: order type from
        // purchaseType's display text, then the date.
        OrderInfoText(
            labelResource = R.string.invoice_header_order_type,
            value = stringResource(purchaseType.displayTextRes),
            testTag = "Invoice Order Type"
        )
        // date is shown exactly as the caller formatted it; this function neither parses nor
        // reformats it. The testTag strings let Compose tests find each row.
        OrderInfoText(
            labelResource = R.string.invoice_header_order_date,
            value = date,
            testTag = "Invoice Date"
        )
    }
}

@Preview
@Composable
private fun InvoiceHeaderSectionPreview() {
    KdsTheme {
        // The embedded "\n" in deliveryAddress lets the preview show a two-line address.
        InvoiceHeaderSection(
            date = "Nov 03, 2022",
            banner = Banners.TALTELIN,
            purchaseType = PurchaseType.Delivery,
            orderNumber = "000009999",
            storeInfo = EReceiptPreviewData.fakeStoreInfo,
            deliveryAddress = "PO Box 1000,\nAnytown ST 00000",
            loyaltyCard =  "0000000000000"
        )
    }
}
