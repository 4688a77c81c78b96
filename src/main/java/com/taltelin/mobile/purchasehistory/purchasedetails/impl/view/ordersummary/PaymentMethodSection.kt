/*
 * Renders the payment-method block of an order summary: a bold header, then one row per payment,
 * optionally followed by that payment's activities. PaymentMethodSection does the ordering and
 * filtering, and PaymentMethodSectionRow draws each label-and-amount line. Payments are reordered
 * so that those with null activities come before those that have a list; sortedWith is stable, so
 * each group keeps its input order. The preview builds one payment of each kind.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

@Composable
public fun PaymentMethodSection(
    allPaymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>,
    showActivities: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.payment_method_header),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerSmall
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Payments without activities come first
        allPaymentDetails
            .sortedWith { prev, next ->
                compareValues(prev.activities != null, next.activities != null)
            }
            .forEach { paymentDetails ->

                Spacer(modifier = Modifier.height(8.dp))

                // Missing data still yields a row: a null display type becomes an empty label and
                // a null amount is formatted as 0.0.
                PaymentMethodSectionRow(
                    displayType = paymentDetails.paymentDisplayType.orEmpty(),
                    lastFourDigits = paymentDetails.lastFourOfCard,
                    amount = paymentDetails.paymentAmount ?: 0.0
                )

                // Activities appear only when the flag is set and the list is non-null; an empty
                // list still adds the spacer and calls EBTSection.
                if (showActivities) {
                    // Newest activities first
                    paymentDetails.activities?.sortedWith { prev, next ->
                        compareValues(next.datetime, prev.datetime)
                    }?.let { sortedActivities ->
                        Spacer(modifier = Modifier.height(8.dp))

                        EBTSection(sortedActivities)
                    }
                }
            }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * SpaceBetween pushes the label to the start and the formatted amount to the end of the full-width
 * row.
 */
@Composable
private fun PaymentMethodSectionRow(
    displayType: String,
    lastFourDigits: String?,
    amount: Double
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = AnnotatedString.Builder().apply {
                append(displayType)
                // A null last four prints only the display type, for example "Visa", while "1234"
                // gives "Visa 1234"; an empty display type leaves a leading space.
                if (lastFourDigits != null) {
                    append(" $lastFourDigits")
                }
            }.toAnnotatedString()
        )

        Text(
            text = priceString(
                value = amount
            )
        )
    }
}

@Composable
private fun PaymentMethodSectionPreview() {
    KdsTheme {
        // Sorting keeps the Visa payment without activities before the SNAP payment, and its
        // activities show because showActivities is true.
        PaymentMethodSection(
            allPaymentDetails = listOf(
                PurchaseHistoryAtlas.PaymentDetails(
                    paymentDisplayType = "Visa",
                    paymentMethodName = "Credit Card",
                    lastFourOfCard = "1234",
                    paymentAmount = 24.47,
                    cardAuthorizationCode = null,
                    cardTransactionType = null,
                    emvRequired = null,
                    emv = null,
                    activities = null
                ),
                PurchaseHistoryAtlas.PaymentDetails(
                    paymentDisplayType = "SNAP",
                    paymentMethodName = "Credit Card",
                    lastFourOfCard = "0420",
                    paymentAmount = 483.90,
                    cardAuthorizationCode = null,
                    cardTransactionType = null,
                    emvRequired = null,
                    emv = null,
                    activities = PurchaseHistoryPreviewData.fakeEBTActivities
                )
            ),
            showActivities = true
        )
    }
}
