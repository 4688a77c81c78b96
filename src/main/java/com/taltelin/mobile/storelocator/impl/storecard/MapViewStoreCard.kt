/*
 * Renders one store as a rounded, elevated card for the map view. The store's banner icon sits on
 * top, and below it a row holds the store information and directions views. The caller supplies
 * the three click callbacks, each defaulting to a no-op. The card itself becomes clickable only
 * when isFuel returns false for the icon type derived from the banner and facility type.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.ComposableStoreIcon
import com.taltelin.mobile.storelocator.getIconType
import com.taltelin.mobile.storelocator.isFuel

@Composable
internal fun MapViewStoreCard(
    modifier: Modifier = Modifier,
    storeDetails: StoreDetailsV2,
    cardClickEvent: () -> Unit = {},
    directionsClickEvent: () -> Unit = {},
    phoneNumberClickEvent: () -> Unit = {}
) {
    // Fuel station cards are not clickable
    val updatedModifier = if (isFuel(storeDetails.banner.getIconType(storeDetails.facilityType()))) {
        // In the fuel branch the modifier passes through unchanged, so the card gets no click
        // handler and cardClickEvent is never invoked.
        modifier
    } else {
        // Clickable is applied before the padding below, so the touch area covers the 8dp outer
        // padding as well as the card.
        modifier.clickable(onClick = cardClickEvent)
    }
    // The test tag lets UI tests find the card whichever branch chose the modifier.
    Card(
        modifier = updatedModifier
            .padding(8.dp)
            .fillMaxWidth()
            .testTag("SL_MAP_CARD"),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.cardBackground,
        elevation = 8.dp
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            ComposableStoreIcon(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .height(36.dp)
                    .width(92.dp),
                banner = storeDetails.banner,
                storeType = storeDetails.facilityType()
            )
            // Top alignment lines the two columns up at their top edges when their heights differ.
            Row(verticalAlignment = Alignment.Top) {
                // Weights 3 and 1 split the row's width, giving store information three quarters
                // and directions one quarter.
                StoreInformationView(
                    modifier = Modifier.weight(3f),
                    storeDetails = storeDetails,
                    phoneNumberClickEvent = phoneNumberClickEvent
                )
                // A store without a distance passes null here rather than a formatted string.
                StoreDirectionsView(
                    modifier = Modifier.weight(1f),
                    distance = storeDetails.distance?.pretty,
                    directionsClickEvent = directionsClickEvent
                )
            }
        }
    }
}

@Preview
@Composable
fun MapViewStoreCardPreview() {
    KdsTheme {
    }
}
