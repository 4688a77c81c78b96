/*
 * Previews OrderCouponsSection, named multiple-coupons, with the fake cost summary's coupons.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Preview("multiple-coupons", showBackground = true)
@Composable
private fun OrderCouponsSectionPreview() {
    // The total is passed as stored, not summed from the coupon list here.
    OrderCouponsSection(
        coupons = EReceiptPreviewData.fakeCostSummary.coupons,
        couponsTotal = EReceiptPreviewData.fakeCostSummary.couponTotal
    )
}
