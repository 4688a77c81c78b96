/*
 * Draws the header card for a completed purchase from a CompletedPurchaseHeaderState, passing
 * button clicks back through two caller-supplied callbacks. The card stacks a row with an icon,
 * the title and the order total, then the location text, a segmented progress bar and up to two
 * full-width buttons. The state's flags decide which buttons appear. The progress bar is a classic
 * view hosted through AndroidView. A preview function builds a sample state and draws the card
 * inside KdsTheme.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.view.SegmentedProgressBar
import com.taltelin.stringresult.Literal
import java.time.LocalDate

@Composable
fun CompletedPurchaseHeaderCard(
    state: CompletedPurchaseHeaderState,
    onViewReceiptClicked: () -> Unit,
    onAddAllToCartClicked: () -> Unit
) {
    // The 8dp outer padding sits outside the card, while the 12dp padding on the inner Column sits
    // between the card edge and its content.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = state.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // weight(1f) gives the title all the width the icon, total label and price don't
                // use, so the label and price sit at the row's end. A long title wraps within that
                // space. The test tag lets UI tests find this text.
                Text(
                    text = state.title.stringResult(),
                    style = KdsTheme.typography.headerSmall,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("Purchase Header - Fulfillment Info")
                )
                Text(text = stringResource(id = R.string.completed_purchase_header_total))
                Spacer(modifier = Modifier.width(20.dp))
                // The total is passed positionally and drawn in the compact size, so it stays
                // level with the single-line label beside it.
                KdsSuperscriptPrice(
                    state.orderTotal,
                    componentSize = ComponentSize.COMPACT
                )
            }
            Text(text = state.locationText.stringResult())
            Spacer(Modifier.height(8.dp))
            // The dots come from state; the fill level is set inside CompletedProgressBar and
            // doesn't depend on state.
            CompletedProgressBar(dots = state.progressBarDots)

            if (state.showReceiptButton) {
                // hasRefunds picks between two string resources for the button label; it doesn't
                // change what the click does.
                val receiptButtonTextRes = if (state.hasRefunds) {
                    R.string.completed_purchase_header_view_receipts
                } else {
                    R.string.completed_purchase_header_view_receipt
                }
                // Each spacer lives inside its button's branch, so a hidden button leaves no empty
                // 8dp gap behind it.
                Spacer(Modifier.height(8.dp))
                KdsButton(
                    onClick = onViewReceiptClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Purchase Header - View Receipt Button"),
                    text = stringResource(id = receiptButtonTextRes),
                    style = KdsButtonStyle.ACCENT_PROMINENT_BORDER
                )
            }

            // This check is separate from showReceiptButton, so the card can show both buttons,
            // either one or neither.
            if (state.showAddAllButton) {
                Spacer(Modifier.height(8.dp))
                KdsButton(
                    onClick = onAddAllToCartClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("Purchase Header - Add All to Cart Button"),
                    text = stringResource(id = R.string.completed_purchase_header_add_all_to_cart)
                )
            }
        }
    }
}

@Composable
private fun CompletedProgressBar(dots: List<SegmentedProgressBar.Dot>) {
    // AndroidView calls factory when it creates the view, so the progress value and the dots are
    // applied at that point.
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            SegmentedProgressBar(context, null, 0).apply {
                // Progress is a fixed value for every completed header; only the dots vary with
                // state.
                setProgress(100)
                setDots(dots)
            }
        }
    )
}

@Composable
private fun CompletedPurchaseHeaderCardPreview() {
    // The arguments are passed by position, so their order must match the constructor.
    // LocalDate.now() makes the date differ from one render to the next.
    val fakeCompletedState = CompletedPurchaseHeaderState(
        PurchaseType.Delivery,
        1.23,
        0.50,
        LocalDate.now(),
        Literal("42 Wallaby Way\nSydney, Australia 12345"),
        true,
        true,
        true
    )

    // The card reads KdsTheme.typography, so the preview wraps it in KdsTheme to supply the theme
    // values.
    KdsTheme {
        CompletedPurchaseHeaderCard(
            state = fakeCompletedState,
            onViewReceiptClicked = {},
            onAddAllToCartClicked = {}
        )
    }
}
