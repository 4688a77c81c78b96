/*
 * Renders the payment-details part of a refund receipt. It shows a header with the overall refund
 * total, a bold section title, and then one column per refund group. Each group column shows the
 * group's date with the sum of its payments, then each payment indented below it. A payment that
 * has activities also shows a SNAP remaining balance. The preview builds two sample payments to
 * exercise both payment layouts.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.ereceipt.RefundGroup
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn
import com.taltelin.mobile.purchasehistory.ereceipt.common.SplitHeader
import com.taltelin.mobile.purchasehistory.ereceipt.common.SplitText
import com.taltelin.mobile.typeadapters.TaltelinPrice

import java.time.ZonedDateTime

/**
 * The refundTotal argument is displayed as given and is never computed from refunds, so the header
 * and the per-group sums can disagree if callers pass inconsistent data; the preview passes 2.0
 * alongside two payments of 1.0 each.
 */
@Composable
fun RefundPaymentDetailsSection(
    refunds: List<RefundGroup>,
    refundTotal: Double
) {
    // The 16dp spacing applies between the header, the title and every group column.
    SectionColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        SplitHeader(
            leftText = stringResource(id = R.string.refund_receipt_cost_summary_total),
            rightText = refundTotal.priceString()
        )
        Text(
            text = stringResource(id = R.string.payment_details_section_title),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerSmall
        )
        // Groups render in list order. An empty list leaves only the header and the title.
        refunds.forEach { refund ->
            RefundPaymentsColumn(refund)
        }
    }
}

/**
 * Within a group, sortedBy on a Boolean puts false (null activities) before true, and the sort
 * keeps the original order among equal keys. A null lastFourOfCard still leaves the label ending
 * in a space. The balance line appears only when the newest activity by datetime has a non-null
 * SNAP value, so null or empty activities, or a missing remainingBalance or snap, show no balance
 * line.
 */
@Composable
private fun RefundPaymentsColumn(group: RefundGroup) {
    // Payments are indented 16dp and balances 32dp, nesting visually under the bold group line.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The group amount is summed from the raw values before formatting. For example, the
        // preview's 1.0 + 1.0 gives 2.0, and an empty payments list gives 0.0.
        SplitText(
            label = group.date,
            value = group.payments.sumOf { it.returnedAmount.value }.priceString(),
            fontWeight = FontWeight.Bold
        )
        // Payments without activities are listed first
        group.payments
            .sortedBy { it.activities != null }
            .forEach { payment ->
                SplitText(
                    label = payment.paymentDisplayType + ' ' + (payment.lastFourOfCard ?: ""),
                    value = payment.returnedAmount.value.priceString(),
                    modifier = Modifier.padding(start = 16.dp)
                )
                // Remaining balance is taken from the most recent activity
                payment.activities
                    ?.sortedByDescending { it.datetime }
                    ?.firstOrNull()
                    ?.remainingBalance
                    ?.snap
                    ?.value
                    ?.let { balance ->
                        Text(
                            text = stringResource(
                                id = R.string.refund_receipt_remaining_balance_format,
                                balance.priceString()
                            ),
                            modifier = Modifier.padding(start = 32.dp),
                            color = KdsTheme.colors.getTextColorSecondary()
                        )
                    }
            }
    }
}

@Preview
@Composable
private fun RefundPaymentDetailsSectionPreview() {
    KdsTheme {
        // The expected preview output is a group line of 2.0, then the activity-less wallet
        // payment first, then the EBT payment followed by a remaining balance of 1.0 taken from
        // its single activity.
        RefundPaymentDetailsSection(
            refunds = listOf(
                RefundGroup(
                    date = "Refunded",
                    payments = listOf(
                        PurchaseHistoryAtlas.RefundPaymentDetails(
                            lastFourOfCard = "1234",
                            returnedAmount = TaltelinPrice("USD", 1.0),
                            paymentMethodName = "Taltelin Wallet",
                            cardAuthorizationCode = null,
                            cardTransactionType = null,
                            emv = null,
                            activities = null
                        ),
                        PurchaseHistoryAtlas.RefundPaymentDetails(
                            lastFourOfCard = "1234",
                            returnedAmount = TaltelinPrice("USD", 1.0),
                            paymentMethodName = "EBT",
                            cardAuthorizationCode = null,
                            cardTransactionType = null,
                            emv = null,
                            activities = listOf(
                                PurchaseHistoryAtlas.EBTActivity(
                                    amount = null,
                                    type = null,
                                    datetime = ZonedDateTime.now(),
                                    remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                                        snap = TaltelinPrice("USD", 1.0),
                                        afdc = null
                                    )
                                )
                            )
                        )
                    ),
                    items = emptyList()
                )
            ),
            refundTotal = 2.0
        )
    }
}
