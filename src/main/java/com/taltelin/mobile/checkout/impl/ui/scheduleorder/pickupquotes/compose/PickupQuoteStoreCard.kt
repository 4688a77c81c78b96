/*
 * Renders one pickup-quote store as a tappable card with a store icon, a one-line name and an
 * address, and adds a preview that shows several variants. The caller passes two flags. `selected`
 * sets the fill and the text colour of the inner row. `selectable` sets whether the outline is
 * visible. Together they decide whether a tap reaches `cardClicked`. The outer column always keeps
 * the card background, so only the inner rounded row changes with state.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.storelocator.ComposableStoreIcon

/**
 * A card which displays the store information for a pickup quote.
 *
 * @param vanityName The vanity name of the store for a pickup quote.
 * @param storeAddress The store address for the pickup quote.
 * @param facilityType The type of the facility for a pickup quote.
 * @param bannerKey The banner for the store the pickup quote is associated with.
 * @param selected Whether this pickup quote is the currently selected quote.
 * @param selectable Whether this pickup quote is selectable or not. Defaults to true.
 * @param cardClicked The function to perform when a card is selected. Defaults to no-op.
 */
@Composable
public fun PickupQuoteStoreCard(
    vanityName: String,
    storeAddress: String,
    facilityType: FacilityType,
    bannerKey: String,
    selected: Boolean,
    selectable: Boolean = true,
    cardClicked: () -> Unit = {}
) {
    // When the card is not selectable, the outline takes the card background colour. On an
    // unselected card this matches the row fill, so the border disappears.
    val outlineBorderColor = if (selectable) {
        KdsTheme.colors.accentLessProminent
    } else {
        KdsTheme.colors.cardBackground
    }
    // A selected card fills its row with the same accent colour that the selectable outline uses,
    // so the border merges into the fill.
    val backgroundColor = if (selected) {
        KdsTheme.colors.accentLessProminent
    } else {
        KdsTheme.colors.cardBackground
    }
    // The text colour switches on the same flag as the fill, so light text only ever sits on the
    // accent fill.
    val textColor = if (selected) {
        KdsTheme.colors.textColorStaticLight
    } else {
        KdsTheme.colors.textColorPrimary
    }

    // A tap fires only when the card is selectable and not yet selected. With selectable=true and
    // selected=true the plain Modifier is used, so a second tap does nothing and shows no ripple.
    // A non-selectable card never responds.
    val clickModifier = if (selectable && !selected) {
        Modifier.clickable { cardClicked() }
    } else {
        Modifier
    }

    // The click modifier starts the chain, so the tap area covers the whole column, including its
    // padding. The padding has no bottom value, so spacing below the card comes from the caller.
    Column(
        modifier = clickModifier
            .background(KdsTheme.colors.cardBackground)
            .fillMaxWidth()
            .padding(start = 2.dp, top = 8.dp, end = 2.dp)
            .testTag(TestTags.STORE_CARD),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background comes before the border and both use the same 8dp shape, so the fill and
        // the outline share their corners. The padding comes last, which insets the content inside
        // the outline.
        Row(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = outlineBorderColor,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the outer 2dp, the row's 8dp and this 8dp spacer, the icon starts 18dp from the
            // card's left edge.
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            // The icon has a fixed 54dp width, so the text column starts at the same position on
            // every card.
            ComposableStoreIcon(
                modifier = Modifier.width(54.dp)
                    .testTag(TestTags.ICON),
                banner = bannerKey,
                storeType = facilityType,
                alignment = Alignment.Center,
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is capped at one line and ends with an ellipsis, so a long name cannot
                // push the address down.
                Text(
                    modifier = Modifier.testTag(TestTags.VANITY_NAME),
                    text = vanityName,
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = KdsTheme.typography.bodySmall,
                )
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
                // The address has no line limit, so a long address wraps and makes the card
                // taller.
                Text(
                    modifier = Modifier.testTag(TestTags.ADDRESS),
                    text = storeAddress,
                    color = textColor,
                    style = KdsTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Preview of the [PickupQuoteStoreCard].
 */
@SuppressWarnings("ktlint:standard:function-naming")
@Composable
internal fun PickupQuoteStoreCardPreview() {
    // The theme wrapper is needed because the card reads its colours and typography from
    // `KdsTheme`.
    KdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // None of the samples passes `selectable`, so each one uses the default of true and
            // shows the accent outline.
            PickupQuoteStoreCard(
                vanityName = "Fred Meyer",
                storeAddress = "100 Example St; Sample City, WA",
                facilityType = FacilityType.FRED_MEYER_STORE,
                bannerKey = "fmp",
                selected = false,
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // This is the only selected sample. It shows the accent fill with light text, and it
            // is not clickable.
            PickupQuoteStoreCard(
                vanityName = "Taltelin",
                storeAddress = "100 Example St; Sample City, WA",
                facilityType = FacilityType.FRED_MEYER_STORE,
                bannerKey = "kp",
                selected = true,
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The remaining samples vary the facility type and the banner key to show different
            // store icons.
            PickupQuoteStoreCard(
                vanityName = "Harris Teeter",
                storeAddress = "100 Example St; Sample City, WA",
                facilityType = FacilityType.HT_BUSINESS_STORE,
                bannerKey = "ht",
                selected = false,
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            PickupQuoteStoreCard(
                vanityName = "Harris Teeter",
                storeAddress = "100 Example St; Sample City, WA",
                facilityType = FacilityType.HT_RESIDENTIAL_STORE,
                bannerKey = "hp",
                selected = false,
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            PickupQuoteStoreCard(
                vanityName = "Harris Teeter",
                storeAddress = "100 Example St; Sample City, WA",
                facilityType = FacilityType.HT_EXPRESS_STORE,
                bannerKey = "hp",
                selected = false,
            )
        }
    }
}
