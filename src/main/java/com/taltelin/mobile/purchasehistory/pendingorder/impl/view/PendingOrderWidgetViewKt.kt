/*
 * Renders a card summarizing one in-progress order from a PendingOrderData: a header with the
 * purchase-type icon and the state's primary copy, a subheader with the order window and an
 * optional location, a segmented progress bar, the secondary copy, and an action area. The state
 * object drives what follows the copy. A SubstitutionsEntryStateA state gets one full-width
 * substitution review button. Any other state gets the ActionButtons row, built from the state's
 * secondary and primary actions. A SubstitutionsEntryStateB state with showSubsReviewEntry set
 * also gets a colored strip along the card's bottom that reports the order number through
 * onSubsReviewClicked. Tapping the card passes the order summary to onPendingOrderClicked, and
 * action buttons pass the purchase details with their action to handlePendingOrderAction.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getSurfaceWhite
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.impl.R
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.pendingorder.model.SubstitutionsEntryStateA
import com.taltelin.mobile.purchasehistory.pendingorder.model.SubstitutionsEntryStateB
import com.taltelin.mobile.purchasehistory.view.SegmentedProgressBarCompose

/**
 * The Pending Order widget view for representing an ongoing order.
 *
 * @param data the pending order data to populate the widget
 * @param onSubsReviewClicked triggered when the user clicks the substitution link
 * @param handlePendingOrderAction triggered when the user clicks on an action button
 * @param onPendingOrderClicked triggered when the user selects the order for more details
 * @param modifier the modifier for the widget
 */
@Composable
fun PendingOrderWidgetView(
    data: PendingOrderData,
    onSubsReviewClicked: (orderId: String) -> Unit,
    handlePendingOrderAction: (purchaseDetails: PurchaseDetails, action: PendingOrderAction) -> Unit,
    onPendingOrderClicked: (summary: OrderSummary) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole card is clickable and opens the order summary, so a tap outside the inner buttons
    // and the bottom strip lands here. heightIn sets only a 200dp minimum, so longer copy makes
    // the card taller instead of being clipped.
    KdsCard(
        onClick = {
            onPendingOrderClicked(data.orderSummary)
        },
        modifier = modifier
            .heightIn(min = 200.dp)
            .padding(top = 8.dp, bottom = 14.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        // This outer column has no padding of its own, which lets the substitutions strip below
        // span the card edge to edge. The content insets live on the inner column instead.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 16dp insets apply only to the header, copy and action area. The bottom inset is
            // a smaller 8dp so the buttons sit close to the strip when it is shown.
            Column(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon drawable comes from the purchase type. A null contentDescription
                    // keeps screen readers on the header text rather than the icon.
                    Icon(
                        painter = painterResource(id = data.purchaseType.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(id = R.dimen.kds_size_image_icon_utility_large))
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // weight(1f) gives the text whatever row width remains after the icon and the
                    // 8dp spacer, so long copy wraps within the row instead of pushing the icon
                    // aside.
                    Text(
                        text = data.state.primaryCopy.stringResult(),
                        style = KdsTheme.typography.headerMedium,
                        modifier = Modifier
                            .weight(1f)
                            .testTag(tag = "Pending Order Widget Header")
                    )
                }

                // Subheader
                Text(
                    text = buildString {
                        // The subheader always starts with the order window text. For example, a
                        // window of "Today 2-4pm" with location "Main St" becomes that window, a
                        // space, the divider resource, a space and "Main St". A null location
                        // yields just the window text, with no trailing divider.
                        append(data.orderWindowDisplayDateTime)
                        data.displayLocation?.let {
                            // Calling stringResource inside buildString compiles because
                            // buildString is inline, so its lambda runs within the surrounding
                            // composable scope.
                            append(
                                " ${
                                    stringResource(
                                        id = R.string.pending_order_widget_subheader_divider
                                    )
                                } "
                            )
                            append(it)
                        }
                    },
                    style = KdsTheme.typography.bodySmall,
                    color = KdsTheme.colors.getTextColorSecondary(),
                    modifier = Modifier
                        .testTag(tag = "Pending Order Widget Location/Date")
                )

                // These 2dp spacers are the only gaps between the subheader, progress bar,
                // secondary copy and action area, so changing one shifts the vertical rhythm of
                // the whole block.
                Spacer(modifier = Modifier.height(2.dp))

                // Progress Bar
                SegmentedProgressBarCompose.View(
                    dots = SegmentedProgressBarCompose.dotsForPurchaseType(data.purchaseType),
                    progress = data.state.orderProgress,
                    modifier = Modifier.testTag("Pending Order Widget Progress Bar")
                )

                Spacer(modifier = Modifier.height(2.dp))

                // Copy
                Text(
                    text = data.state.secondaryCopy.stringResult(),
                    style = KdsTheme.typography.bodySmall,
                    color = KdsTheme.colors.getTextColorSecondary(),
                    modifier = Modifier
                        .testTag(tag = "Pending Order Widget Copy")
                )

                Spacer(modifier = Modifier.height(2.dp))

                // CTA area (varies based on subs review entry availability)
                val state = data.state
                // SubstitutionsEntryStateA is checked first. The else branch catches every other
                // state, including SubstitutionsEntryStateB, which shows the normal button row
                // here and may also add the strip further down.
                when (state) {
                    is SubstitutionsEntryStateA -> {
                        // Full width button
                        val action = PendingOrderAction.SubsReviewEntry
                        // The action is always SubsReviewEntry, so for this state the state's own
                        // primary and secondary actions are never shown. Only the action's enabled
                        // flag decides whether the button can be pressed.
                        KdsButton(
                            onClick = {
                                handlePendingOrderAction(data.details, action)
                            },
                            text = stringResource(action.displayRes),
                            enabled = action.enabled,
                            style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                            size = ComponentSize.COMPACT,
                            modifier = Modifier.fillMaxWidth()
                                .testTag("Pending Order Widget Full Width Button")
                        )
                    }
                    else -> {
                        // Button array
                        ActionButtons(
                            data = data,
                            handlePendingOrderAction = handlePendingOrderAction,
                            onPendingOrderClicked = onPendingOrderClicked
                        )
                    }
                }
            }

            // If in applicable state B, add subs review entry.
            (data.state as? SubstitutionsEntryStateB)?.let { state ->
                if (state.showSubsReviewEntry) {
                    // orderNo passes through orEmpty, so a null order number reaches
                    // onSubsReviewClicked as an empty string. Only the bottom corners are rounded,
                    // at the same 8dp radius as the outer card, so the strip sits flush inside it.
                    KdsCard(
                        onClick = {
                            onSubsReviewClicked(data.orderSummary.orderNo.orEmpty())
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(
                            bottomStart = 8.dp,
                            bottomEnd = 8.dp
                        ),
                        backgroundColor = KdsTheme.colors.accentLessProminent
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 14.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null subsReviewEntryTime is formatted into the string resource as
                            // an empty string rather than skipping the strip.
                            Text(
                                text = stringResource(
                                    R.string.pending_order_widget_substitutions_format,
                                    state.subsReviewEntryTime ?: ""
                                ),
                                color = KdsTheme.colors.getSurfaceWhite(),
                                modifier = Modifier.weight(1f)
                            )
                            // The arrow is decorative, with no content description, and uses the
                            // same white tint as the strip text.
                            Icon(
                                painter = painterResource(R.drawable.kds_icons_right_arrow),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = KdsTheme.colors.getSurfaceWhite()
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the non-A action row. The left half holds either the state's secondary action or, when
 * there is none, a minimal order-details button that does the same as tapping the card. The
 * state's primary action, if present, fills the rest of the row.
 */
@Composable
private fun ActionButtons(
    data: PendingOrderData,
    handlePendingOrderAction: (purchaseDetails: PurchaseDetails, action: PendingOrderAction) -> Unit,
    onPendingOrderClicked: (summary: OrderSummary) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Secondary button (or default order details link)
        val secondaryAction = data.state.secondaryAction
        // fillMaxWidth(0.5f) takes half of the row's width. For example, in a 328dp row the left
        // button is 164dp, the spacer 16dp and the primary button the remaining 148dp.
        if (secondaryAction != null) {
            // Use CTA
            KdsButton(
                onClick = {
                    handlePendingOrderAction(data.details, secondaryAction)
                },
                text = stringResource(secondaryAction.displayRes),
                enabled = secondaryAction.enabled,
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                size = ComponentSize.COMPACT,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .testTag("Pending Order Widget Secondary Button")
            )
        } else {
            // Use link to order details
            KdsButton(
                onClick = {
                    onPendingOrderClicked(data.orderSummary)
                },
                text = stringResource(R.string.my_purchases_action_order_details),
                style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL,
                size = ComponentSize.COMPACT,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .testTag("Pending Order Widget Order Details Link")
            )
        }

        // The spacer stays even when primaryAction is null, so the left button keeps its half
        // width and the right side is left blank.
        Spacer(modifier = Modifier.width(16.dp))

        // Primary CTA button
        data.state.primaryAction?.let { action ->
            KdsButton(
                onClick = {
                    handlePendingOrderAction(data.details, action)
                },
                text = stringResource(action.displayRes),
                enabled = action.enabled,
                size = ComponentSize.COMPACT,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("Pending Order Widget Primary Button")
            )
        }
    }
}

@Composable
private fun PendingOrderWidgetViewComposePreview() {
    KdsTheme {
    }
}
