package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

/**
 * A bottom bar showing the selected number of items for refund, and a button to review the
 * refund request. If no items are selected, then the bottom bar will be hidden.
 *
 * @param itemCount The number of items selected for the refund request.
 * @param refundEnabled A boolean representing if the button should be enabled.
 * @param onReviewButtonClicked A lambda invoked when the review button is clicked.
 */
@Composable
fun RefundSelectBottomBar(
    itemCount: Int,
    refundEnabled: Boolean,
    onReviewButtonClicked: () -> Unit,
) {
    // A count of zero or below renders nothing at all, not even an empty card, so the bar takes no
    // space.
    if (itemCount > 0) { // Only display the bottom bar if an item is selected
        KdsCard(
            modifier = Modifier
                .fillMaxWidth(),
            elevation = 4.dp,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.bodySmall,
                        text = stringResource(R.string.refund_count_header),
                    )
                    Text(
                        modifier = Modifier.testTag("Refund Select Bottom Bar - Item Count"),
                        style = KdsTheme.typography.headerLarge,
                        text = getItemCountText(itemCount),
                    )
                }
                // Both the text column and the button take weight 1f, so each gets half of the row
                // width left after padding.
                KdsButton(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .testTag("Refund Select Bottom Bar - Review Request Button"),
                    text = stringResource(R.string.selection_review_button),
                    enabled = refundEnabled,
                    onClick = onReviewButtonClicked,
                )
            }
        }
    }
}

/**
 * The count and the resource text are joined with no separator, so any spacing must come from the
 * string resource. Only exactly 1 uses the singular text. 0, negatives and counts above 1 all use
 * the plural one.
 */
@Composable
fun getItemCountText(itemCount: Int): String =
    "$itemCount" +
        stringResource(
            if (itemCount == 1) R.string.refund_single_item else R.string.refund_multiple_items,
        )

/**
 * The zero-count preview shows nothing, since the bar hides itself below one item.
 */
@Composable
private fun RefundSelectBottomBarPreview() {
    KdsTheme {
        Row {
            RefundSelectBottomBar(
                itemCount = 1,
                refundEnabled = true,
                onReviewButtonClicked = {},
            )

            RefundSelectBottomBar(
                itemCount = 0,
                refundEnabled = false,
                onReviewButtonClicked = {},
            )

            RefundSelectBottomBar(
                itemCount = 3,
                refundEnabled = true,
                onReviewButtonClicked = {},
            )
        }
    }
}
