/*
 * Builds the cost summary for a refund receipt from plain numbers and hands it to the shared
 * CostSummarySection. It supplies two lines, a subtotal labelled by item count and a discount
 * line, plus the refund title, tax and total resources. Savings of exactly zero show a
 * not-available message instead of an amount.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.refund

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.CostSummaryLine
import com.taltelin.mobile.purchasehistory.ereceipt.common.CostSummarySection

@Composable
fun RefundCostSummarySection(
    itemCount: Int,
    totalSavings: Double,
    subTotal: Double,
    taxTotal: Double,
    total: Double
) {
    // The check is an exact comparison with 0.0, so any nonzero savings, even 0.001, is formatted
    // with the "-" prefix and only an exact zero shows the not-available string.
    val discountAmount = if (totalSavings != 0.0) totalSavings.priceString("-") else stringResource(id = R.string.receipt_savings_not_available)
    // Exactly one item picks the singular resource and any other count, including 0, picks the
    // format resource; itemCount is passed as a format argument in both cases, so 4 fills the
    // format string with 4.
    val subtotalTitle = stringResource(
        if (itemCount == 1) R.string.refund_receipt_cost_summary_subtotal
        else R.string.refund_receipt_cost_summary_subtotal_format, itemCount
    )
    CostSummarySection(
        costSummaryLines = listOf(
            CostSummaryLine(label=subtotalTitle, value=subTotal.priceString("+"), testTag="E-Receipt Original Item Total"),
            CostSummaryLine(label=stringResource(id = R.string.refund_receipt_cost_summary_discounts), value=discountAmount, testTag="E-Receipt Item Coupons/Sales")
        ),
        titleRes = R.string.refund_receipt_cost_summary_title,
        taxTotal = taxTotal,
        totalLabel = R.string.refund_receipt_cost_summary_total,
        totalValue = total
    )
}

/**
 * The sample uses 4 items and nonzero savings, so it shows the format subtitle and a formatted
 * discount rather than the singular or not-available branches.
 */
@Preview(showBackground = true)
@Composable
private fun RefundCostSummarySectionPreview() {
    KdsTheme {
        RefundCostSummarySection(
            itemCount = 4,
            totalSavings = 1.0,
            subTotal = 12.99,
            taxTotal = 2.0,
            total = 14.99
        )
    }
}
