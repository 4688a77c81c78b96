/*
 * Previews InvoicePaymentDetailsSection with activities shown.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Preview(
    showBackground = true
)
@Composable
private fun InvoicePaymentDetailsSectionPreview() {
    // Payment details come from fakeEBTInvoice while the terminal number comes from fakeInvoice,
    // so two sample invoices are mixed in one view.
    InvoicePaymentDetailsSection(
        allPaymentDetails = EReceiptPreviewData.fakeEBTInvoice.paymentDetails,
        terminalNumber = EReceiptPreviewData.fakeInvoice.terminalNumber,
        showActivities = true
    )
}
