/*
 * Builds the invoice's cost breakdown as a list of labelled price rows, then hands it to the
 * shared CostSummarySection. Tax and the grand total are passed to that section as separate values
 * rather than as rows. The subtotal row is always added. The other rows depend on amounts or on
 * the purchase type, and each row carries a fixed test tag string.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.common.CostSummaryLine
import com.taltelin.mobile.purchasehistory.ereceipt.common.CostSummarySection
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptPreviewData

@Composable
fun InvoiceCostSummarySection(
    costSummary: PurchaseHistoryAtlas.CostSummary,
    purchaseType: PurchaseType
) {
    // Rows are appended in the order of the statements below, so moving a block changes where its
    // row sits in the list.
    val costSummaryList = mutableListOf<CostSummaryLine>()
    costSummaryList.add(
        CostSummaryLine(
            stringResource(R.string.cost_summary_breakdown_subtotal),
            costSummary.subTotal.priceString(),
            "E-Receipt Original Item Total"
        )
    )
    // Only a positive amount adds the row, so zero or negative savings leave no line. The "-"
    // passed to priceString marks the row as a deduction.
    if (costSummary.itemSalesAndCouponSavings > 0) {
        costSummaryList.add(
            CostSummaryLine(
                stringResource(R.string.cost_summary_breakdown_item_coupons),
                costSummary.itemSalesAndCouponSavings.priceString("-"),
                "E-Receipt Item Coupons/Sales"
            )
        )
    }
    if (costSummary.couponTotal > 0) {
        costSummaryList.add(
            CostSummaryLine(
                stringResource(R.string.invoice_cost_summary_breakdown_coupons),
                costSummary.couponTotal.priceString("-"),
                "Invoice Order Coupons"
            )
        )
    }
    // This row depends only on purchase type, not on amount. For example, a Delivery order with
    // feePaid 0.0 still gets a "+" fee row, while InStore never gets one.
    if (purchaseType != PurchaseType.InStore) {
        costSummaryList.add(
            CostSummaryLine(
                stringResource(R.string.invoice_cost_summary_breakdown_fee),
                costSummary.feePaid.priceString("+"),
                "Invoice Fulfillment Fee"
            )
        )
    }
    // As with the discount rows, otherFeeTotal must be above zero to add the row; it is shown with
    // a "+" sign.
    if (costSummary.otherFeeTotal > 0) {
        costSummaryList.add(
            CostSummaryLine(
                stringResource(R.string.invoice_cost_summary_breakdown_other_fees),
                costSummary.otherFeeTotal.priceString("+"),
                "Invoice Other Fees"
            )
        )
    }

    // The row needs both tipTotal and its value to be non-null. There is no positive check, so a
    // tip of 0 still adds a "+" row. The value is converted to Double before formatting.
    costSummary.tipTotal?.value?.let {
        costSummaryList.add(
            CostSummaryLine(
                stringResource(R.string.invoice_cost_summary_tip_amount),
                it.toDouble().priceString("+"),
                "Invoice Tip Amount"
            )
        )
    }
    // toList passes the section a read-only copy, so the mutable builder list does not escape this
    // function.
    CostSummarySection(
        costSummaryLines = costSummaryList.toList(),
        titleRes = R.string.invoice_cost_summary_title,
        taxTotal = costSummary.totalTax,
        totalLabel = R.string.invoice_cost_summary_total,
        totalValue = costSummary.total
    )
}

@Preview
@Composable
private fun InvoiceCostSummarySectionPreview() {
    KdsTheme {
        // Delivery is chosen so the preview includes the fulfillment fee row.
        InvoiceCostSummarySection(
            costSummary = EReceiptPreviewData.fakeCostSummary,
            purchaseType = PurchaseType.Delivery
        )
    }
}
