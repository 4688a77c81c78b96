/*
 * Renders the refund receipt header by passing every input unchanged to the shared HeaderSection
 * and filling its trailing content slot with a bold refund label. Any handling of the nullable
 * order number, store info and delivery address happens inside HeaderSection, since this wrapper
 * does no checks of its own. A preview shows the header with sample pickup data in the app theme.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.refund

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.HeaderSection
import com.taltelin.mobile.purchasehistory.model.PurchaseType

@Composable
fun RefundHeaderSection(
    banner: TaltelinBanner,
    purchaseType: PurchaseType,
    orderNumber: String?,
    storeInfo: PurchaseHistoryAtlas.StoreInfo?,
    deliveryAddress: String?,
    loyaltyCard: String
) {
    // All six arguments pass straight through, so any change to what the header shows for banner,
    // purchase type, order, store or loyalty card belongs in HeaderSection.
    HeaderSection(
        banner = banner,
        purchaseType = purchaseType,
        orderNumber = orderNumber,
        storeInfo = storeInfo,
        deliveryAddress = deliveryAddress,
        loyaltyCard = loyaltyCard,
    ) {
        // This text fills the slot that carries the order type in the shared header, and the
        // "Invoice Order Type" test tag lets UI tests find it.
        Text(
            text = stringResource(id = R.string.refund_receipt_refund),
            modifier = Modifier.testTag("Invoice Order Type"),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * The preview pairs a Pickup purchase with a 20-digit order number, fake store info and a two-line
 * delivery address split by a newline.
 */
@Preview(showBackground = true)
@Composable
private fun RefundHeaderSectionPreview() {
    KdsTheme {
        RefundHeaderSection(
            banner = Banners.TALTELIN,
            purchaseType = PurchaseType.Pickup,
            orderNumber = "12345678901234567890",
            storeInfo = EReceiptPreviewData.fakeStoreInfo,
            deliveryAddress = "123 Example Road\nSampletown, ST 00000",
            loyaltyCard = "1234"
        )
    }
}
