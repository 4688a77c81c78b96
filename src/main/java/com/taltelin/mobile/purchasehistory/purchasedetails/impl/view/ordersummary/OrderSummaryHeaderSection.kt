/*
 * Renders the header of an order summary as one Compose column. It shows a title row with an
 * optional receipt button and a date row that is always shown. Below that come an order-number row
 * and a loyalty-card line, each only when its value is non-null. The composable keeps no state:
 * the caller controls what is visible through the flags and nullable strings, and gets button taps
 * through onClick. The preview stacks three input combinations in one column.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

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
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * orderDate is displayed exactly as passed in, with no formatting here, so the caller must supply
 * the final display text.
 */
@Composable
fun OrderSummaryHeaderSection(
    orderNumber: String?,
    loyaltyCardLastFour: String?,
    orderDate: String,
    showReceiptButton: Boolean,
    hasRefunds: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This is the only weighted child, so the title gets all the width left after the
            // button is measured. A long title wraps instead of pushing the button off the row,
            // and with no button the title spans the whole row.
            Text(
                text = stringResource(id = R.string.order_summary_header_title),
                modifier = Modifier
                    .weight(0.5f)
                    .padding(bottom = 8.dp),
                style = KdsTheme.typography.headerLarge
            )
            if (showReceiptButton) {
                // hasRefunds only selects the label. For example, showReceiptButton = true with
                // hasRefunds = true uses the plural string, while hasRefunds = false uses the
                // singular one. When showReceiptButton is false, hasRefunds has no visible effect.
                KdsButton(
                    textRes = if (hasRefunds) R.string.order_summary_header_button_plural else R.string.order_summary_header_button,
                    onClick = onClick,
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER
                )
            }
        }
        // The label and value are two adjacent Texts with no spacer or padding between them, so
        // any separation comes from the label string itself.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.order_summary_header_ordered),
                color = KdsTheme.colors.textColorSecondary,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = orderDate,
                color = KdsTheme.colors.textColorSecondary
            )
        }
        if (orderNumber != null) {
            // The spacer sits inside the null check, so no empty gap is left when the order number
            // is absent.
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.order_summary_header_order_number),
                    color = KdsTheme.colors.textColorSecondary,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = orderNumber,
                    color = KdsTheme.colors.textColorSecondary
                )
            }
        }
        if (loyaltyCardLastFour != null) {
            Spacer(Modifier.height(8.dp))
            // The last-four value is passed as a format argument, so the surrounding wording comes
            // from the string resource.
            Text(
                text = stringResource(
                    id = R.string.order_summary_header_loyalty_card_format,
                    loyaltyCardLastFour
                ),
                color = KdsTheme.colors.textColorSecondary,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Preview
@Composable
private fun OrderSummaryHeaderSectionPreview() {
    KdsTheme {
        Column {
            // This case shows every optional part and the plural button label.
            OrderSummaryHeaderSection(
                orderNumber = "123456012345", loyaltyCardLastFour = "1234",
                orderDate = "06/30/2023", showReceiptButton = true, hasRefunds = true,
                onClick = {}
            )
            // This case is the minimal header: only the title and the date row.
            OrderSummaryHeaderSection(
                orderNumber = null, loyaltyCardLastFour = null,
                orderDate = "06/30/2023", showReceiptButton = false, hasRefunds = false,
                onClick = {}
            )
            // This case shows the singular button label and the loyalty line without an
            // order-number row.
            OrderSummaryHeaderSection(
                orderNumber = null, loyaltyCardLastFour = "1234",
                orderDate = "06/30/2023", showReceiptButton = true, hasRefunds = false,
                onClick = {}
            )
        }
    }
}
