/*
 * Renders the refund part of an e-receipt: a header with the given item count, then one block per
 * refund group in list order, each showing the group's date in bold underlined text followed by
 * one row per line item. Groups sit 24dp apart and rows within a group 12dp apart.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.ereceipt.RefundGroup
import com.taltelin.mobile.purchasehistory.ereceipt.common.ItemDetailsHeader
import com.taltelin.mobile.purchasehistory.ereceipt.common.LineItemRow
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Composable
fun RefundItemDetailsSection(refunds: List<RefundGroup>, itemCount: Int) {
    SectionColumn {
        ItemDetailsHeader(itemCount)
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            refunds.forEach { refundGroup ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The date string is shown exactly as stored, with no formatting here.
                    Text(
                        text = refundGroup.date,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                        style = KdsTheme.typography.bodyLarge
                    )
                    refundGroup.items.forEach {
                        LineItemRow(item = it)
                    }
                }
            }
        }
    }
}

@Composable
private fun RefundItemDetailsSectionPreview() {
    KdsTheme {
        // The count is fixed at 0 here, whatever the fake data holds.
        RefundItemDetailsSection(EReceiptPreviewData.fakeRefundReceipt.refunds, 0)
    }
}
