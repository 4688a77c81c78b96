/*
 * Previews InvoicePaymentDetailsSection where the last payment entry carries EMV details. It
 * copies the fake EBT invoice's first payment, attaches a sample Emv and swaps that copy in for
 * the list's last entry before rendering.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Preview(
    showBackground = true
)
@Composable
private fun InvoicePaymentDetailsWithEmvPreview() {
    // Indexing with [0] throws if the fake EBT invoice has no payment details.
    val singlePaymentDetails = EReceiptPreviewData.fakeEBTInvoice.paymentDetails[0]
    // copy keeps every other field of the first payment and replaces only emv; the Emv's first
    // constructor argument is left null.
    val singlePaymentDetailsWithEmv = singlePaymentDetails.copy(
        emv = PurchaseHistoryAtlas.Emv(
            null,
            applicationLabel = "123",
            authorizationCode = "abc",
            verifiedByPinString = "Yes"
        )
    )

    // dropLast(1) removes the final entry; with two payments only the first remains, so the
    // preview shows it followed by its EMV copy.
    val listWithEmv = EReceiptPreviewData.fakeEBTInvoice.paymentDetails.dropLast(1).toMutableList()

    // Appending puts the EMV version last and restores the original list length.
    listWithEmv.add(singlePaymentDetailsWithEmv)

    InvoicePaymentDetailsSection(
        allPaymentDetails = listWithEmv,
        terminalNumber = EReceiptPreviewData.fakeInvoice.terminalNumber,
        showActivities = true
    )
}
