/*
 * Builds the summary card at the top of the refund review. It stacks a heading, the item count,
 * the order number after a bold label, a divider, and a disclaimer in the secondary text color,
 * spaced 8dp apart. Every string comes from resources, except the count text from getItemCountText
 * and the order number, which is shown as passed in.
 */
package com.taltelin.mobile.returns.impl.view.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.select.getItemCountText

@Composable
fun RefundReviewHeader(orderNumber: String, itemCount: Int) {
    KdsCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.refund_count_header),
                style = KdsTheme.typography.headerSmall,
            )

            // The wording for any count, including zero or one, comes from getItemCountText and is
            // not decided here.
            val itemCountText = getItemCountText(itemCount)
            Text(text = itemCountText)

            // Only the resource label sits inside the bold span, so the appended order number
            // keeps normal weight. No separator is added, so any space before the number has to
            // come from the label string.
            Text(
                buildAnnotatedString {
                    withStyle(
                        SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append(stringResource(id = R.string.request_order_number))
                    }
                    append(orderNumber)
                }
            )

            // The divider's 4dp vertical padding adds to the column's 8dp spacing on each side.
            Divider(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth()
            )

            Text(
                text = stringResource(id = R.string.request_disclaimer),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodySmall,
            )
        }
    }
}

@Preview
@Composable
private fun RefundReviewHeaderPreview() {
    // One item and order number 12345 show the single-item case.
    KdsTheme {
        RefundReviewHeader(
            orderNumber = "12345",
            itemCount = 1,
        )
    }
}
