package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.ComposableStoreIcon
import com.taltelin.mobile.storelocator.getIconType
import com.taltelin.mobile.storelocator.isFuel

/**
 * Store Card with 3 parts.
 * ComposableStoreIcon + StoreInformationView + StoreDirectionsView
 *
 * @param storeDetails Utilized as the Data Object to be shown in Store Card
 * @param cardClickEvent When the card is clicked; fuel stores are not clickable
 * @param directionsClickEvent When the directions part is clicked
 * @param phoneNumberClickEvent When the phone number is clicked
 */
@Suppress("LongMethod")
@Composable
public fun ListViewStoreCard(
    storeDetails: StoreDetailsV2,
    cardClickEvent: () -> Unit = {},
    directionsClickEvent: () -> Unit = {},
    phoneNumberClickEvent: () -> Unit = {}
) {
    // Fuel stores are recognised by the icon type derived from banner and facility type, so the
    // icon and clickability always agree.
    val isFuelStore = isFuel(getIconType(storeDetails.banner, storeDetails.facilityType()))

    val modifier = Modifier.then(
        if (isFuelStore) {
            Modifier
        } else {
            Modifier.clickable(onClick = cardClickEvent)
        }
    )

    // The click modifier comes before padding, so the padded area is part of the touch target too.
    val finalModifier = Modifier.then(modifier)
        .background(color = KdsTheme.colors.appBackground)
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 16.dp)
        .testTag(tag = "SL_LIST_CARD")

    ConstraintLayout(
        modifier = finalModifier
    ) {
        val (icon, information, directions) = createRefs()
        ComposableStoreIcon(
            modifier = Modifier.width(width = 72.dp)
                .padding(top = 4.dp)
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // Linking both top and bottom to the parent centres the icon vertically in the
                    // card.
                    bottom.linkTo(parent.bottom)
                },
            banner = storeDetails.banner,
            storeType = storeDetails.facilityType(),
            alignment = Alignment.Center
        )

        StoreInformationView(
            modifier = Modifier.constrainAs(information) {
                top.linkTo(parent.top)
                start.linkTo(icon.end, margin = 8.dp)
                // Information and directions link to each other, forming a horizontal chain
                // between the icon and the card's end.
                end.linkTo(directions.start)
                // Information takes whatever width the directions view leaves, so long text wraps
                // instead of pushing directions off the card.
                width = Dimension.fillToConstraints
            },
            storeDetails = storeDetails,
            phoneNumberClickEvent = phoneNumberClickEvent
        )

        // The distance is null when the store has none.
        StoreDirectionsView(
            modifier = Modifier.constrainAs(directions) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(information.end, margin = 8.dp)
            },
            distance = storeDetails.distance?.pretty,
            directionsClickEvent = directionsClickEvent
        )
    }
}

@Preview(showBackground = true)
@Composable
public fun ListViewStoreCardPreview() {
    KdsTheme {
    }
}
