/*
 * Draws an order-tracker card for one purchase. From top to bottom it shows a header with the
 * purchase-type icon and status, the fulfillment window (with the location added when one is
 * given), an optional banner for reviewing substitutions, one row per tracker step and an optional
 * cancel button. The card keeps no state of its own. All data comes from the caller, and clicks go
 * back out through onSubsReviewClicked, onCancelClicked and, inside each step row,
 * handlePendingOrderAction.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.model.OrderWindow
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStep

/**
 * Each Boolean flag or nullable string decides whether its section appears, so callers control the
 * layout only through these parameters.
 */
@Composable
internal fun OrderTrackerCard(
    steps: List<TrackerStep>,
    purchaseType: PurchaseType,
    orderWindow: OrderWindow,
    locationDisplayText: String?,
    showCancel: Boolean,
    showSubsReviewLink: Boolean,
    reviewSubsByTime: String?,
    handlePendingOrderAction: (PendingOrderAction) -> Unit,
    onCancelClicked: () -> Unit,
    onSubsReviewClicked: () -> Unit,
) {
    // The outer padding is not symmetric: 8dp on each side and on top, but only 4dp at the bottom.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(
                top = 8.dp,
                bottom = 4.dp
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        // This column adds only vertical padding. The header, step rows and cancel button each add
        // their own 12dp horizontal inset, but the review banner adds none, so its background
        // fills the full card width.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 12.dp).semantics(mergeDescendants = true) {}) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = purchaseType.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    // Two nested resources: the purchase type's display text is placed into the
                    // status template.
                    val status = stringResource(
                        id = R.string.my_purchase_tracker_order_status,
                        stringResource(id = purchaseType.displayTextRes)
                    )
                    Text(text = status, style = KdsTheme.typography.headerSmall)
                }

                // If locationDisplayText is non-null, the window and location are joined through
                // the template. If it is null, the window text is shown alone with no separator.
                val fulfillmentText = locationDisplayText?.let {
                    stringResource(
                        R.string.pending_order_widget_time_location_template,
                        orderWindow.windowDisplayText,
                        locationDisplayText
                    )
                } ?: orderWindow.windowDisplayText
                Text(text = fulfillmentText)
            }

            // Both conditions must hold. If showSubsReviewLink is true but reviewSubsByTime is
            // null, the banner and its spacer are both left out.
            if (showSubsReviewLink && reviewSubsByTime != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(KdsTheme.colors.accentLessProminent)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .clickable(
                            onClick = { onSubsReviewClicked() },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {

                    // The review deadline string is placed into the substitution-review message.
                    Text(
                        stringResource(id = R.string.order_tracker_substatus_review_substitutions, reviewSubsByTime),
                        color = KdsTheme.colors.getTextColorPrimaryInverse()
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.kds_icons_right_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = KdsTheme.colors.getTextColorPrimaryInverse()
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Rows follow list order, and every row gets the same action callback and 12dp inset.
            // An empty list draws no rows but keeps the spacer above.
            steps.forEach { step ->
                OrderTrackerStepRow(step, handlePendingOrderAction, modifier = Modifier.padding(horizontal = 12.dp))
            }
            // The button follows the last step row directly, with no spacer between them.
            if (showCancel) KdsButton(
                onClick = onCancelClicked,
                text = stringResource(id = R.string.my_purchase_tracker_cancel_button),
                style = KdsButtonStyle.NEUTRAL_PROMINENT_BORDER,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            )
        }

    }
}

@Composable
@Preview
private fun OrderTrackerCardPreview() {
    KdsTheme {

    }
}
