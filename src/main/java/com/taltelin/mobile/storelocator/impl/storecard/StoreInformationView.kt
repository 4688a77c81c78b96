/*
 * Renders the information block of a store card as a top-aligned, start-aligned column: the store
 * name, an optional open-status line, two address lines and a tappable phone number. Colors are
 * chosen from the data. The name's color depends on whether the banner and facility type map to a
 * fuel icon type. The status color depends on whether the open text begins with "Open". Tapping
 * the phone number line calls the caller's callback, which does nothing by default.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.formattedCityStateZip
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.IconType
import com.taltelin.mobile.storelocator.getIconType
import com.taltelin.mobile.storelocator.isFuel

/**
 * Matched case-insensitively as a prefix of the store's open text, so it must appear at the start
 * of that text.
 */
const val STATUS_OPEN = "Open"

/**
 * Store information view containing store name, open status, address, phone number information
 *
 * @param modifier The modifier for the store information view.
 * @param storeDetails The details of the store.
 * @param phoneNumberClickEvent The click event for the phone number.
 */
@Composable
fun StoreInformationView(
    modifier: Modifier = Modifier,
    storeDetails: StoreDetailsV2,
    phoneNumberClickEvent: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon type is used only to pick the name's color below.
        val iconType = storeDetails.banner.getIconType(storeDetails.facilityType())
        // Fuel icon types get the primary text color, and every other type gets the accent color.
        Text(
            text = storeDetails.vanityName,
            modifier = Modifier
                .testTag("SL_INFO_STORE_NAME")
                .padding(bottom = 4.dp),
            style = KdsTheme.typography.headerSmall,
            color = if (iconType.isFuel()) KdsTheme.colors.textColorPrimary else KdsTheme.colors.accentLessProminent
        )
        // When openText is null, the status Text is skipped entirely, so no line or padding is
        // reserved for it.
        storeDetails.openText?.let { openText ->
            Text(
                text = openText,
                modifier = Modifier
                    .testTag("SL_INFO_OPEN_STATUS")
                    .padding(bottom = 4.dp),
                style = KdsTheme.typography.bodySmall,
                color = if (openText.startsWith(STATUS_OPEN, true)) {
                    // The match ignores case, so "OPEN 24 hours" and "Opens at 7 AM" both count as
                    // open here.
                    KdsTheme.colors.positiveLessProminent
                } else {
                    // Any other text, such as "Closed", gets the negative color.
                    KdsTheme.colors.negativeLessProminent
                }
            )
        }

        // Both address lines are always composed, whatever the open status.
        Text(
            text = storeDetails.locale.address.firstStreetAddressLine,
            modifier = Modifier.testTag("SL_INFO_ADDRESS_LINE_1"),
            style = KdsTheme.typography.bodySmall
        )
        Text(
            text = storeDetails.locale.address.formattedCityStateZip,
            modifier = Modifier.testTag("SL_INFO_ADDRESS_LINE_2"),
            style = KdsTheme.typography.bodySmall
        )
        // A null phone number becomes an empty string, but the Text stays clickable. Because
        // clickable comes before padding, the 4.dp padding above and below is part of the tappable
        // area.
        Text(
            text = storeDetails.phoneNumber?.pretty ?: "",
            modifier = Modifier
                .clickable { phoneNumberClickEvent() }
                .padding(top = 4.dp, bottom = 4.dp)
                .testTag("SL_INFO_PHONE_NUMBER"),
            color = KdsTheme.colors.accentLessProminent,
            style = KdsTheme.typography.bodySmall
        )
    }
}
