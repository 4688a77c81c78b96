/*
 * Renders a purchase's payment summary as a bold header followed by indented rows, each with a
 * label and an amount. PaymentSummarySection reads the amounts from a CostSummary and decides
 * which rows to show. PaymentSummaryRow draws most rows. PaymentFeeRow draws the fee row from the
 * purchase type and the paid and original fee amounts. The item total and tax rows always appear,
 * while the savings, coupon, fee, other-fee and tip rows are conditional.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * Rows appear in a fixed order: item total, savings, coupons, fee, other fees, tip, then tax.
 */
@Composable
fun PaymentSummarySection(
    costSummary: PurchaseHistoryAtlas.CostSummary,
    purchaseType: PurchaseType
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.my_purchases_payment_summary),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerSmall
        )
        PaymentSummaryRow(
            labelId = R.string.my_purchases_item_total,
            value = costSummary.subTotal
        )
        // Savings rows are hidden only when the amount is exactly 0.0, so any nonzero value,
        // including a negative one, gets a row.
        if (costSummary.itemSalesAndCouponSavings != 0.0) {
            PaymentSummaryRow(
                labelId = R.string.cost_summary_item_coupons_and_sales,
                value = costSummary.itemSalesAndCouponSavings,
                showAsSubtraction = true
            )
        }
        if (costSummary.couponTotal != 0.0) {
            PaymentSummaryRow(
                labelId = R.string.cost_summary_coupons_total,
                value = costSummary.couponTotal,
                showAsSubtraction = true
            )
        }
        // The fee row depends on the purchase type rather than the amount, so a zero fee still
        // shows, with the free label.
        if (purchaseType.hasFee) {
            PaymentFeeRow(
                type = purchaseType,
                paidValue = costSummary.feePaid,
                originalValue = costSummary.feeOriginal
            )
        }
        if (costSummary.otherFeeTotal != 0.0) {
            PaymentSummaryRow(
                labelId = R.string.my_purchases_other_fees,
                value = costSummary.otherFeeTotal
            )
        }
        // The row is skipped when tipTotal or its value is null; otherwise the value is converted
        // to Double for formatting.
        costSummary.tipTotal?.value?.toDouble()?.let {
            PaymentSummaryRow(
                labelId = R.string.my_purchases_tip_amount,
                value = it
            )
        }
        // Tax always shows, even at zero.
        PaymentSummaryRow(
            labelId = R.string.my_purchases_tax,
            value = costSummary.totalTax,
        )
    }
}

@Composable
private fun PaymentFeeRow(type: PurchaseType, paidValue: Double, originalValue: Double) {
    // Of the types that pass hasFee, only Pickup reaches the else branch.
    val label = when (type) {
        PurchaseType.Delivery, PurchaseType.Instacart -> R.string.my_purchases_delivery_fee
        PurchaseType.Ship -> R.string.my_purchases_ship_fee
        else -> R.string.my_purchases_pickup_fee
    }
    // A discounted fee shows the original amount struck through before the paid amount
    val feeText = buildAnnotatedString {
        // For example, paid 0.0 with original 5.99 gives the struck-through 5.99, four spaces,
        // then the free text. Equal amounts skip the struck-through part.
        if (paidValue != originalValue) {
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(priceString(originalValue))
            }
            append("    ")
        }
        // A zero paid fee shows the free string for every fee type, not a formatted 0 price.
        if (paidValue == 0.0) {
            append(stringResource(id = R.string.my_purchases_pickup_fee_free))
        } else {
            append(priceString(paidValue))
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(id = label))
        Text(
            text = feeText,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * showAsSubtraction is passed to the priceString formatter, and the savings and coupon rows set it
 * to true.
 */
@Composable
private fun PaymentSummaryRow(@StringRes labelId: Int, value: Double, showAsSubtraction: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(id = labelId))
        Text(
            text = value.priceString(showAsSubtraction),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Membership in a fixed set of four types; any other PurchaseType gets no fee row.
 */
private val PurchaseType.hasFee: Boolean get() = setOf(
    PurchaseType.Pickup,
    PurchaseType.Delivery,
    PurchaseType.Instacart,
    PurchaseType.Ship
).contains(this)

@Composable
private fun PaymentSummarySectionPreview() {
    KdsTheme {
    }
}
