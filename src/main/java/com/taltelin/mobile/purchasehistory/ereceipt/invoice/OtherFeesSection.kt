/*
 * Renders the other-fees block of an e-receipt invoice: a header with a localized title and a fee
 * total, then each fee's name and paid price followed by a quantity and unit-price line.
 * OtherFeesSection lays out the header and list and hands each fee to OtherFeeRow. The total is
 * passed in, not summed from the list. Prices go through priceString without the argument the
 * coupons section passes.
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
internal fun OtherFeesSection(fees: List<PurchaseHistoryAtlas.Fee>, feeTotal: Double) {
    SectionColumn {
        SplitHeader(
            leftText = stringResource(R.string.other_fees_section_title),
            rightText = feeTotal.priceString()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Spacers fall only between fee entries. Two fees get one 12dp gap, and an empty list
        // shows just the header and the 16dp spacer.
        fees.forEachIndexed { index, item ->
            OtherFeeRow(item)
            if (index != fees.size - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun OtherFeeRow(fee: PurchaseHistoryAtlas.Fee) {
    // The Row and the Text after it are emitted as siblings with no wrapping layout. How they
    // stack is therefore decided by the caller's container, here SectionColumn.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = fee.name,
            fontWeight = FontWeight.Bold
        )

        Text(text = fee.pricePaid.priceString())
    }
    Text(
        modifier = Modifier.padding(8.dp),
        text = stringResource(
            R.string.other_fees_price_per_quantity,
            fee.quantity,
            fee.unitPricePaid.priceString()
        )
    )
}

@Composable
@Preview(showBackground = true)
private fun OtherFeesSectionPreview() {
    KdsTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            OtherFeesSection(
                fees = EReceiptPreviewData.fakeCostSummary.otherFees,
                feeTotal = 8.58
            )
        }
    }
}
