/*
 * Draws the header card for a canceled purchase from a CanceledPurchaseHeaderState and passes taps
 * on the add-all button to the caller's onClick. The card stacks a title row, then the location
 * text, then an optional full-width add-all-to-cart button, then a disclaimer. The title row holds
 * the fulfillment icon, a canceled title picked by purchase type, an estimated total label and the
 * price. The card only reads state and keeps none of its own, so it redraws from whatever state
 * the caller passes. Tags from PurchaseHeaderTestTags mark the title and the button for UI tests.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.PurchaseHeaderTestTags
import com.taltelin.stringresult.Literal

/**
 * onClick is wired only to the add-all button, so it can fire only when state.showAddAllButton is
 * true.
 */
@Composable
public fun CanceledPurchaseHeaderCard(
    state: CanceledPurchaseHeaderState,
    onClick: () -> Unit
) {
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp
    ) {
        // The 12dp spacing goes between each pair of children, so when the button is hidden its
        // gap goes too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Merging descendants makes screen readers treat the icon, title, label and price as
            // one node, read together.
            Row(
                modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no description of its own; the title text beside it carries the
                // purchase type.
                Icon(
                    painter = painterResource(id = state.purchaseType.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                // Instacart shares the delivery title, and any type other than Pickup, Delivery
                // and Instacart gets the ship title.
                val titleRes = when (state.purchaseType) {
                    PurchaseType.Pickup -> R.string.canceled_purchase_header_title_pickup
                    PurchaseType.Delivery -> R.string.canceled_purchase_header_title_delivery
                    PurchaseType.Instacart -> R.string.canceled_purchase_header_title_delivery
                    else -> R.string.canceled_purchase_header_title_ship
                }
                // The icon and price are measured first, and the space left is split 1.5 to 1
                // between this title and the total label. For example, 250dp left gives the title
                // 150dp and the label 100dp.
                Text(
                    text = stringResource(id = titleRes),
                    style = KdsTheme.typography.headerSmall,
                    color = KdsTheme.colors.negativeLessProminent,
                    modifier = Modifier
                        .weight(1.5f)
                        .padding(
                            start = 8.dp
                        )
                        .testTag(
                            PurchaseHeaderTestTags.FULFILLMENT_INFO
                        )
                )

                // The string is read here because the semantics block below is not a composable
                // scope and cannot call stringResource.
                val accessibilityEstimatedTotalText =
                    stringResource(R.string.canceled_purchase_header_estimated_total_accessibility)
                Text(
                    text = stringResource(R.string.canceled_purchase_header_estimated_total),
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            end = 16.dp
                        )
                        .semantics {
                            // Screen readers speak this accessibility wording instead of the
                            // visible label text.
                            contentDescription = accessibilityEstimatedTotalText
                        }
                )

                // The price has no weight, so it keeps its natural width and the two weighted
                // texts share what remains.
                KdsSuperscriptPrice(
                    currentPrice = state.estimatedTotal,
                    componentSize = ComponentSize.COMPACT
                )
            }
            // locationText goes through stringResult rather than being shown as is, so the state
            // can carry a Literal, as the preview does.
            Text(text = stringResult(state.locationText))

            if (state.showAddAllButton) {
                KdsButton(
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(PurchaseHeaderTestTags.ADD_ALL_TO_CART_BUTTON),
                    text = stringResource(R.string.canceled_purchase_header_button)
                )
            }

            // The disclaimer is shown whether or not the button is.
            Text(
                text = stringResource(R.string.canceled_purchase_header_disclaimer),
                style = KdsTheme.typography.bodySmall,
                color = KdsTheme.colors.textColorSecondary
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CanceledPurchaseHeaderCardPreview() {
    // Delivery picks the delivery title, and the newlines in the Literal make the location render
    // on three lines.
    val fakeCanceledState = CanceledPurchaseHeaderState(
        purchaseType = PurchaseType.Delivery,
        locationText = Literal("Delivering to:\n42 Wallaby Way\nSydney, Australia 12345"),
        estimatedTotal = 5.25,
        showAddAllButton = true
    )
    // KdsTheme is needed because the card reads its typography and colors; the empty lambda makes
    // button taps in the preview do nothing.
    KdsTheme {
        CanceledPurchaseHeaderCard(fakeCanceledState) { }
    }
}
