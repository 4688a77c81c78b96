/*
 * Previews OtherFeesSection, named other-fees, with the fake cost summary's fees.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Preview("other-fees", showBackground = true)
@Composable
private fun OtherFeesSectionPreview() {
    // feeTotal is passed as stored in the fake data, not summed from fees.
    OtherFeesSection(
        fees = EReceiptPreviewData.fakeCostSummary.otherFees,
        feeTotal = EReceiptPreviewData.fakeCostSummary.otherFeeTotal
    )
}
