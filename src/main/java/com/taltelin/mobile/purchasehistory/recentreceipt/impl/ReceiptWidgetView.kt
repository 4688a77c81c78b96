/*
 * Renders a tappable card for the most recent receipt. It shows a header and icon chosen by
 * purchase type, a date and location line, a segmented progress bar, a fixed status line and a
 * details button. The card's tap and the button both pass the same order summary to
 * onReceiptClicked, so the caller handles one event wherever the user taps. HeaderRow picks the
 * header text, and the preview feeds sample pickup data in light and night modes.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.impl

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.PurchaseHistoryPreviewData
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceipt
import com.taltelin.mobile.purchasehistory.view.SegmentedProgressBarCompose

/**
 *  Receipt Widget View
 *
 *  Displays the header, date, location, progress and a link to the order details.
 *
 */
@Composable
fun ReceiptWidgetView(
    data: RecentReceipt,
    onReceiptClicked: (OrderSummary) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both this onClick and the button's onClick send data.orderSummary, so a change to what the
    // click reports must be made in both places.
    KdsCard(
        onClick = { onReceiptClicked(data.orderSummary) },
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        // The two padding calls add up to 16dp on each side, 16dp on top and 8dp at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp)
        ) {
            HeaderRow(purchaseType = data.purchaseType)

            // A null displayLocation leaves only the date with no divider. A location of "Example
            // Market" gives the date, a space, the divider string, a space, then the location.
            val subHeaderDateLocation = buildAnnotatedString {
                append(data.displayDate)
                data.displayLocation?.let {
                    append(" ${stringResource(R.string.receipt_widget_subheader_divider)} ")
                    append(it)
                }
            }

            // The testTag strings here and below are how UI tests find each node, so renaming one
            // breaks any test that looks it up.
            Text(
                text = subHeaderDateLocation,
                modifier = Modifier.testTag("Recent Receipt Widget Location/Date"),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorSecondary
            )

            // The progress bar between the two 2dp spacers takes only its dots from the purchase
            // type and a fixed 100 as its second argument. Nothing else from the receipt reaches
            // it.
            Spacer(Modifier.height(2.dp))

            // Progress Bar
            SegmentedProgressBarCompose.View(
                SegmentedProgressBarCompose.dotsForPurchaseType(data.purchaseType),
                100,
                Modifier.testTag("Recent Receipt Widget Progress Bar")
            )
            Spacer(Modifier.height(2.dp))

            // This status copy is one resource string, the same for every receipt and purchase
            // type.
            val substatus = stringResource(id = R.string.receipt_widget_substatus)
            Text(
                text = substatus,
                modifier = Modifier.testTag("Recent Receipt Widget Copy"),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorSecondary
            )

            // Details link
            KdsButton(
                textRes = R.string.receipt_widget_view_details,
                onClick = { onReceiptClicked(data.orderSummary) },
                style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL,
                modifier = Modifier.align(Alignment.End).testTag("Recent Receipt Widget Order Details Link")
            )
        }
    }
}

/**
 * Lays out the purchase-type icon, an 8dp gap and a completion header in a row aligned to the top.
 */
@Composable
private fun HeaderRow(purchaseType: PurchaseType) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the header
        // text alone says what kind of purchase this was.
        Icon(
            painter = painterResource(id = purchaseType.iconRes),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.kds_size_image_icon_utility_large))
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Pickup gets the pickup header, Delivery and Instacart share the delivery header, and any
        // other type falls to the in-store header.
        val headerText = when (purchaseType) {
            PurchaseType.Pickup -> stringResource(id = R.string.receipt_widget_header_pickup_complete)
            PurchaseType.Delivery, PurchaseType.Instacart -> stringResource(id = R.string.receipt_widget_header_delivery_complete)
            else -> stringResource(id = R.string.receipt_widget_header_instore_complete)
        }
        Text(
            text = headerText,
            style = KdsTheme.typography.headerMedium,
            modifier = Modifier.testTag("Recent Receipt Widget Header")
        )
    }
}

/**
 * Both previews carry the same "grocery" name, and the second renders in night mode, so each theme
 * can be checked.
 */
@Preview("grocery")
@Preview("grocery", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ReceiptWidgetViewPreview() {
    KdsTheme {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The sample receipt is a pickup from "Example Market" dated "Today", with a
                // shallow copy of the shared fake order summary and a click handler that does
                // nothing.
                ReceiptWidgetView(
                    data = RecentReceipt(
                        displayDate = "Today",
                        displayLocation = "Example Market",
                        orderSummary = PurchaseHistoryPreviewData.fakeOrderSummary.copy(),
                        purchaseType = PurchaseType.Pickup
                    ), onReceiptClicked = {}
                )
            }
        }
    }
}
