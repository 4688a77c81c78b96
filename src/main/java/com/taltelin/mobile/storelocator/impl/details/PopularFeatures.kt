/*
 * Builds a titled, horizontally scrolling row of tappable feature cards with Jetpack Compose.
 * PopularFeatures assembles PopularFeature values from string resources, the caller-supplied pay
 * method name and callbacks on PopularFeaturesInterface, then passes each one to PopularCard. When
 * orderAheadAvailable is true it puts an extra order-ahead card in front of the basic ones.
 * PopularCard draws a fixed-height card whose click runs the feature's action and whose test tag
 * comes from the feature. PopularCardRow renders one sample card inside the theme for the
 * design-time preview.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.getElevatedSurface0dp
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.impl.R

@Composable
fun PopularFeatures(
    popularFeaturesInterface: PopularFeaturesInterface,
    orderAheadAvailable: Boolean,
    payMethodName: String
) {
    // The three basic cards always appear in this order: fuel, list, pay. The pay card takes its
    // title from payMethodName instead of a resource. The method references are bound to the
    // interface instance passed on this composition, so a click calls that object.
    val popularFeaturesBasic = listOf(
        PopularFeature(
            stringResource(R.string.PO_fuel_title),
            stringResource(R.string.PO_fuel_description),
            stringResource(R.string.PO_fuel_action_label),
            popularFeaturesInterface::fuelPointsClicked,
            "SD_POP_FUEL"
        ),
        PopularFeature(
            stringResource(R.string.PO_list_title),
            stringResource(R.string.PO_list_description),
            stringResource(R.string.PO_list_action_label),
            popularFeaturesInterface::listClicked,
            "SD_POP_LIST"
        ),
        PopularFeature(
            payMethodName,
            stringResource(R.string.PO_pay_description),
            stringResource(R.string.PO_pay_action_label),
            popularFeaturesInterface::taltelinPayClicked,
            "SD_POP_TALTELIN_PAY"
        )
    )

    // For example, true yields four cards with order ahead first, and false yields just the three
    // basic cards. The list is rebuilt on every recomposition.
    val popularFeatures = if (orderAheadAvailable) {
        listOf(
            PopularFeature(
                stringResource(R.string.PO_order_ahead_title),
                stringResource(R.string.PO_order_ahead_description),
                stringResource(R.string.PO_order_ahead_action_label),
                popularFeaturesInterface::orderAheadClicked,
                "SD_POP_ORDER_AHEAD"
            )
        ) + popularFeaturesBasic
    } else {
        popularFeaturesBasic
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.PO_title),
            modifier = Modifier.padding(16.dp),
            color = KdsTheme.colors.getTextColorPrimary(),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerMedium
        )
        LazyRow(contentPadding = PaddingValues(horizontal = 4.dp))
        {
            // No key is given, so the LazyRow identifies items by their position in the list.
            items(popularFeatures, itemContent =
            { feature ->
                PopularCard(feature)
            })
        }
    }
}

/**
 * Because action is a function value, data class equality compares lambda references. Two features
 * with identical text but different lambda instances are therefore not equal.
 */
data class PopularFeature(
    val name: String,
    val description: String,
    val actionLabel: String,
    val action: () -> Unit,
    val testTag: String
)

@Composable
fun PopularCard(feature: PopularFeature) {
    /**
     * Padding comes before clickable, so the 8dp side margins fall outside the tappable area.
     * Width can vary between 150 and 200dp with the content, while the height stays fixed at
     * 150dp.
     */
    Card(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable { feature.action() }
            .widthIn(min = 150.dp, max = 200.dp)
            .height(150.dp)
            .testTag(feature.testTag),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = KdsTheme.colors.getElevatedSurface0dp(),
        elevation = 7.dp
    ) {
        // SpaceBetween keeps the text block at the top of the card and pushes the action link to
        // the bottom.
        Column(
            Modifier.padding(16.dp),
            Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = feature.name,
                    color = KdsTheme.colors.getTextColorPrimary(),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The description is limited to three lines with an ellipsis, so long text cannot
                // push the link out of the fixed 150dp card.
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    text = feature.description,
                    color = KdsTheme.colors.getTextColorPrimary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            // The link is only drawn here. A tap anywhere on the card runs the action through the
            // card's clickable modifier.
            TextLinkView(
                modifier = Modifier.align(Alignment.End),
                fontWeight = FontWeight.Bold,
                displayString = feature.actionLabel,
                iconRes = R.drawable.kds_icons_right_arrow
            )
        }
    }
}

@Composable
@Preview
fun PopularCardRow() {
    // The preview card uses a no-op action and a placeholder test tag.
    KdsTheme {

        PopularCard(
            PopularFeature(
                "Taltelin Pay",
                "Make a purchase fast.",
                "Learn more",
                {},
                "preview"
            )
        )
    }
}
