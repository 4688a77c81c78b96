/*
 * Renders the coupons block of an e-receipt invoice: a header with a localized title and a total,
 * then one row per coupon showing its name and value. OrderCouponsSection lays out the header and
 * list and hands each coupon to OrderCouponRow. The total is passed in rather than summed from the
 * list, so the caller must keep the two consistent.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn
import com.taltelin.mobile.purchasehistory.ereceipt.common.SplitHeader
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Composable
internal fun OrderCouponsSection(coupons: List<PurchaseHistoryAtlas.Coupon>, couponsTotal: Double) {
    SectionColumn {
        SplitHeader(
            leftText = stringResource(R.string.order_coupons_section_title),
            rightText = couponsTotal.priceString(true)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Gaps go only between rows. For three coupons a spacer follows indices 0 and 1, which
        // gives two 12dp gaps. An empty list leaves just the header and the 16dp spacer.
        coupons.forEachIndexed { index, item ->
            OrderCouponRow(item)
            if (index != coupons.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun OrderCouponRow(coupon: PurchaseHistoryAtlas.Coupon) {
    // SpaceBetween with fillMaxWidth pushes the name to the start and the amount to the end. Top
    // alignment keeps the amount level with the first line of a name that wraps.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = coupon.name,
            fontWeight = FontWeight.Bold
        )

        Text(text = coupon.value.priceString(true))
    }
}

@Composable
@Preview(showBackground = true)
private fun OrderCouponsSectionPreview() {
    KdsTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            // The total here is fixed and not computed from the fake coupons, so the header shows
            // exactly the figure passed.
            OrderCouponsSection(
                coupons = EReceiptPreviewData.fakeCostSummary.coupons,
                couponsTotal = -5.89
            )
        }
    }
}
