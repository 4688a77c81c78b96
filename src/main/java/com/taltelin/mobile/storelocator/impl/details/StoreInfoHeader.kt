/*
 * Draws the branded header of a store details card from a StoreDetailsV2 and reports taps on its
 * directions control through the caller's callback. A ConstraintLayout places the store icon at
 * the top left, stacks the vanity name and two address lines beneath it, and pins the directions
 * column to the right edge. DirectionsIcon draws the circular badge inside that column. The test
 * tags on the container, the name and the address lines let UI tests find each piece.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.formattedCityStateZip
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.ComposableStoreIcon
import com.taltelin.mobile.storelocator.impl.R

/**
 * This is the header view for the store info card.  It includes the store icon, address,
 * and directions button.
 */
@Composable
fun StoreInfoHeader(
    storeDetails: StoreDetailsV2,
    directionsClick: () -> Unit = {}
) {
    // Background comes before padding, so the brand colour fills the 16dp inset as well as the
    // content.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(KdsTheme.colors.brandMoreProminent)
            .padding(16.dp)
            .testTag("SD_INFO_HEADER")
    ) {
        // All five references are created up front, so the text blocks can link to
        // directionsButton before its own constrainAs runs.
        val (storeIcon, storeName, addressLine1, addressLine2, directionsButton) = createRefs()

        // The icon is the only child anchored to the parent's top, so every other element's
        // vertical position follows from its 96dp-wide box.
        ComposableStoreIcon(
            Modifier.width(96.dp)
                .constrainAs(storeIcon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            storeDetails.banner,
            storeDetails.facilityType(),
            true,
            colorTint = KdsTheme.colors.textColorPrimaryInverse
        )

        Text(
            storeDetails.vanityName,
            modifier = Modifier
                .testTag("SD_INFO_HEADER_STORE_NAME")
                .constrainAs(storeName) {
                    start.linkTo(parent.start)
                    top.linkTo(storeIcon.bottom, margin = 8.dp)
                    // With the end linked to the button's start and fillToConstraints width, a
                    // long name wraps inside the gap and does not run under the directions
                    // control.
                    end.linkTo(directionsButton.start)
                    width = Dimension.fillToConstraints
                },
            color = KdsTheme.colors.textColorPrimaryInverse,
            textAlign = TextAlign.Start,
            style = KdsTheme.typography.headerLarge
        )

        Text(
            storeDetails.locale.address.firstStreetAddressLine(),
            modifier = Modifier
                .testTag("SD_INFO_HEADER_ADDRESS_LINE_1")
                .constrainAs(addressLine1) {
                    start.linkTo(parent.start)
                    top.linkTo(storeName.bottom, margin = 4.dp)
                    end.linkTo(directionsButton.start)
                    width = Dimension.fillToConstraints
                },
            color = KdsTheme.colors.textColorPrimaryInverse,
            textAlign = TextAlign.Start,
            style = KdsTheme.typography.bodySmall
        )

        Text(
            storeDetails.locale.address.formattedCityStateZip(),
            modifier = Modifier
                .testTag("SD_INFO_HEADER_ADDRESS_LINE_2")
                .constrainAs(addressLine2) {
                    start.linkTo(parent.start)
                    // No margin here, so the city line sits directly under the street line, unlike
                    // the 4dp gap above the street line.
                    top.linkTo(addressLine1.bottom)
                    end.linkTo(directionsButton.start)
                    width = Dimension.fillToConstraints
                },
            color = KdsTheme.colors.textColorPrimaryInverse,
            textAlign = TextAlign.Start,
            style = KdsTheme.typography.bodySmall
        )

        Column(
            modifier = Modifier
                .constrainAs(directionsButton) {
                    end.linkTo(parent.end)
                    // Linking both top and bottom centres the column across the span from the
                    // name's top to the second address line's bottom, using the default 0.5 bias.
                    top.linkTo(storeName.top)
                    bottom.linkTo(addressLine2.bottom)
                }
                .clickable(
                    onClick = directionsClick
                )
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DirectionsIcon()
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.directions),
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    ),
                color = KdsTheme.colors.textColorPrimaryInverse,
                textAlign = TextAlign.Center,
                style = KdsTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun DirectionsIcon() {
    Box(
        modifier = Modifier
            .size(42.dp)
            .background(KdsTheme.colors.textColorPrimaryInverse, shape = CircleShape)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The larger side of the measured content becomes the side of a square box. For
                // example, content 40 wide and 30 high gives size 40 and a vertical offset of (40
                // - 30) / 2 = 5, with the division truncating odd remainders. With the fixed 42dp
                // size, the content is normally already square and the offset is 0.
                val size = if (placeable.width > placeable.height) placeable.width else placeable.height
                layout(size, size) {
                    // placeRelative mirrors the x position in right-to-left layouts. Here x is 0,
                    // so only the vertical offset centres anything.
                    placeable.placeRelative(0, (size - placeable.height) / 2)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The tint matches the header background, so the pin appears cut out of the
        // inverse-coloured circle. The "Directions" text next to it carries the meaning, which
        // leaves the icon without a content description.
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_location),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = KdsTheme.colors.brandMoreProminent
        )
    }
}

@Preview
@Composable
fun StoreInfoHeaderPreview() {
    KdsTheme {
    }
}
