/*
 * Renders the store information card in an internal Compose preview, inside KdsTheme and with 16dp
 * padding, for a sample fuel center built by createStoreDetailsV2 from a vanity name, an
 * open-status line, a two-part address and a pretty-printed phone number.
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

// The sample preview of StoreInformationView, moved out of its file: it builds its store with
// createStoreDetailsV2, ALAddress and ALPhoneNumber, which the build does not have.

@Composable
internal fun StoreInformationViewPreview() {
    KdsTheme {
        // The address carries the street in title and the street, city, state and zip line in
        // line2, and the padding is handed to the view as its modifier rather than wrapped around
        // it.
        StoreInformationView(
            storeDetails = createStoreDetailsV2(
                vanityName = "Taltelin Fuel Center",
                openText = "Open - Closes 9:00pm",
                address = ALAddress(
                    title = "Example Street",
                    line2 = "Example Street, Anytown, NV, 89160"
                ),
                phoneNumber = ALPhoneNumber(
                    pretty = "(555) 010-0100"
                )
            ),
            modifier = Modifier.padding(16.dp)
        )
    }
}
