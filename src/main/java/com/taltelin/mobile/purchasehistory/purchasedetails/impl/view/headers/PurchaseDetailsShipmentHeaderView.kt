/*
 * Draws the header row for one shipment package on the purchase details screen. The row holds an
 * optional status icon, a text column, and an optional tracking link. Every choice of what shows
 * and what text appears comes from the flags and fields of the ShipmentPackage passed in, and the
 * view keeps no state of its own. A tap on the tracking link hands the package's tracking URL to
 * the caller's callback. The preview draws one package in four statuses so the variants can be
 * compared.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.purchasehistory.model.ShipmentStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * The children of the Row go in this order: icon, 8dp gap, weighted text column, then the tracking
 * link at the end.
 */
@Composable
internal fun PurchaseDetailsShipmentHeaderView(
    shipPackage: ShipmentPackage,
    onTrackingLinkClicked: (String) -> Unit
) {
    // The two padding calls stack, giving 16dp on each side, 24dp above and 12dp below.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp, bottom = 12.dp),
    ) {
        // The icon has a null contentDescription, so it is treated as decorative and gives no
        // spoken label.
        if (shipPackage.shouldShowIcon) {
            Icon(
                painter = painterResource(
                    if (shipPackage.isPending) {
                        R.drawable.kds_icons_in_progress
                    } else {
                        R.drawable.kds_icons_company_direct
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        // The spacer is drawn even when the icon is hidden, so the text then starts 8dp past the
        // side padding.
        Spacer(modifier = Modifier.width(8.dp))
        // With weight 1f, the column takes all the width left after the icon, spacer and link,
        // which pushes the link to the trailing edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // For a canceled package, the fixed unavailable header string replaces the package
            // title.
            Text(
                text = if (shipPackage.isCanceled) {
                    stringResource(R.string.my_purchases_unavailable_item_header_text)
                } else {
                    shipPackage.title
                },
                style = KdsTheme.typography.headerSmall
            )

            // The subheader flag is checked first; a canceled package that passes it shows the
            // unavailable subheader instead of the status date.
            if (shipPackage.shouldShowSubHeader) {
                Text(
                    text = if (shipPackage.isCanceled) {
                        stringResource(R.string.my_purchases_unavailable_item_subheader_text)
                    } else {
                        shipPackage.formattedStatusDate
                    },
                    style = KdsTheme.typography.bodyLarge
                )
            }
            if (shipPackage.shouldShowShipmentMethod) {
                Text(
                    text = shipPackage.shipmentMethod,
                    color = KdsTheme.colors.textColorSecondary,
                    style = KdsTheme.typography.bodyMedium
                )
            }
            // The seller line needs both a non-canceled package and a non-null sellerName; its
            // text is the label, a space, then the name, for example the label followed by "
            // Sample Grocer".
            if (!shipPackage.isCanceled) {
                shipPackage.sellerName?.let {
                    Text(
                        text = stringResource(R.string.purchase_details_shipment_header_sold_and_shipped_by) + " $it",
                        color = KdsTheme.colors.textColorSecondary,
                        style = KdsTheme.typography.bodyMedium
                    )
                }
            }
        }
        // The link is drawn only when shouldShowTracking is true and trackingUrl is non-null;
        // otherwise nothing takes the trailing side.
        if (shipPackage.shouldShowTracking) {
            shipPackage.trackingUrl?.let {
                Row(
                    modifier = Modifier.clickable {
                        onTrackingLinkClicked(it)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = stringResource(R.string.my_purchases_ship_tracking_text),
                        color = KdsTheme.colors.accentLessProminent,
                        fontWeight = FontWeight.Bold,
                        style = KdsTheme.typography.bodyMedium
                    )
                    Icon(
                        painter = painterResource(R.drawable.kds_icons_external),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = KdsTheme.colors.accentLessProminent
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PurchaseDetailsShipmentHeaderPreview() {
    // packageNumber is set in apply because it is not among the constructor arguments used here.
    val sp = ShipmentPackage(
        ShipmentStatus.DELIVERED,
        trackingUrl = "https://www.grocer.example",
        shipmentMethod = "Ground Standard 5-7 Days",
        sellerName = "Sample Grocer"
    ).apply { packageNumber = 1 }
    KdsTheme {
        Column {
            PurchaseDetailsShipmentHeaderView(shipPackage = sp) { }
            // Each copy changes only the status, plus sellerName in the last one, so each preview
            // row shows one branch: the pending icon, the canceled strings, and a missing seller
            // line.
            PurchaseDetailsShipmentHeaderView(shipPackage = sp.copy(status = ShipmentStatus.PENDING)) { }
            PurchaseDetailsShipmentHeaderView(shipPackage = sp.copy(status = ShipmentStatus.CANCELED)) { }
            PurchaseDetailsShipmentHeaderView(shipPackage = sp.copy(status = ShipmentStatus.SHIPPED, sellerName = null)) { }
        }
    }
}
