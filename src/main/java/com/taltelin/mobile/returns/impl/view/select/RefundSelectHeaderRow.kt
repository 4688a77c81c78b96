/*
 * Draws a full-width card header for the refund selection screen, with a fixed refund icon on the
 * left and a column of title and body text on the right. The purchase type is the only input, and
 * it picks which pair of string resources is shown. Pickup and Delivery share one pair, and every
 * other PurchaseType value falls through to the ship_marketplace pair. Background color and title
 * typography come from KdsTheme, so callers and previews must run inside that theme.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.impl.R

@Composable
fun RefundSelectHeaderRow(
    purchaseType: PurchaseType
) {
    // Only Pickup and Delivery match here; any other value reaches else and gets the
    // ship_marketplace title.
    val titleResource = when {
        purchaseType == PurchaseType.Pickup || purchaseType == PurchaseType.Delivery ->
            R.string.selection_header_pickup_delivery_title
        else -> R.string.selection_header_ship_marketplace_title
    }

    // Repeats the title's condition so the title and body always come from the same pair; change
    // both checks together.
    val bodyResource = when {
        purchaseType == PurchaseType.Pickup || purchaseType == PurchaseType.Delivery ->
            R.string.selection_header_pickup_delivery_body
        else -> R.string.selection_header_ship_marketplace_body
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.cardBackground)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding is applied after size, so the drawn area stays inside 32dp (28dp tall) and
        // shifts down to line up with the title. A null contentDescription makes the icon
        // decorative to accessibility services.
        Image(
            modifier = Modifier
                .size(32.dp)
                .padding(top = 4.dp),
            painter = painterResource(id = R.drawable.kds_accent_icons_refund_replacement),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the column all width left after the 32dp icon and 16dp spacer, so long
        // text wraps rather than overflowing the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = titleResource),
                fontWeight = FontWeight.SemiBold,
                style = KdsTheme.typography.headerSmall
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = bodyResource)
            )
        }
    }
}

@Preview("Eligible Refund Select Header Row")
@Composable
private fun RefundSelectHeaderRowPreview() {
    // The theme wrapper is required because RefundSelectHeaderRow reads KdsTheme colors and
    // typography.
    KdsTheme {
        RefundSelectHeaderRow(
            purchaseType = PurchaseType.Delivery
        )
    }
}
