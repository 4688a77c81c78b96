/*
 * Renders the store details screen in two Compose previews that share one sample store and differ
 * only in its banner string, so the two banner cases can be compared side by side. Each wraps the
 * screen in KdsTheme and passes StoreDetailsDelegateFake for the screen's callbacks, order ahead
 * turned on, the same current banner key and a pay method name of "UNKNOWN". The sample data is
 * written out in full in both functions, so a change to the store must be made twice to keep the
 * previews comparable.
 */
package com.taltelin.mobile.storelocator.impl.details
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.elevatedSurface0dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.GenericStoreAppBar
import com.taltelin.mobile.storelocator.TextLinkType
import com.taltelin.mobile.storelocator.impl.R

// The previews of StoreDetailsScreen, moved out of its file: they build their sample store with the
// older StoreDetailsV2 proto form and StoreDetailsDelegateFake, which the build does not have.

/**
 * Preview with every section populated. The store banner "testBanner" does not match the current
 * key "krogerharristeeter", so the ways-to-shop section is not drawn here.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun StoreDetailsScreenPreview() {
    // The screen is drawn inside KdsTheme so that theme values it reads, such as KdsTheme.colors
    // and KdsTheme.typography, resolve in the preview; the @ExperimentalFoundationApi marker on
    // the function marks the preview itself as using experimental foundation API rather than
    // opting in locally.
    KdsTheme {
        // The sample store sets a phone number in pretty and raw form, one warning, an address
        // with a null second line, a locale that is not shut down, the same "06:00" to "22:00"
        // hours with storeAction "2" for all seven days, and two departments with distinct ids.
        // supportedModalityTypes lists the plain string "PICKUP", while allowedModalities uses
        // ModalityType's serialized names for pickup and delivery, so the two lists hold different
        // sets of modalities.
        StoreDetailsScreen(
            storeDetailsInterface = StoreDetailsDelegateFake(),
            storeDetails = StoreDetailsV2(
                banner = "testBanner",
                phoneNumber = StoreDetailsV2.ProtoPhoneNumber(
                    pretty = "(555) 555 - 5555",
                    raw = "5555555555"
                ),
                displayWarning = StoreDetailsV2.ProtoWarning(warnings = listOf("warning")),
                locale = StoreDetailsV2.ProtoStoreLocale(
                    address = StoreDetailsV2.ProtoStoreAddress(
                        firstLine = "100 Example Ave",
                        secondLine = null,
                        zip = "00000",
                        city = "Exampleville",
                        state = "GA",
                        countryCode = "US",
                        company = "Example Grocer"
                    ),
                    isShutDown = false,
                    timeZone = 5
                ),
                weeklyHours = StoreDetailsV2.ProtoWeeklyHours(
                    monday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    tuesday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    wednesday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    thursday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    friday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    saturday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    sunday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    )
                ),
                departments = listOf(
                    StoreDetailsV2.ProtoDepartment(
                        id = "testDept",
                        displayName = "Test Dept",
                    ),
                    StoreDetailsV2.ProtoDepartment(
                        id = "testDept2",
                        displayName = "Test Dept 2",
                    )
                ),
                supportedModalityTypes = listOf("PICKUP"),
                allowedModalities = listOf(ModalityType.PICKUP.aLayerSerializedName, ModalityType.DELIVERY.aLayerSerializedName),
            ),
            isOrderAheadEnabled = true,
            currentBannerKey = "krogerharristeeter",
            payMethodName = "UNKNOWN"
        )
    }
}

/**
 * Preview of a store whose banner "TEST" differs from the current banner key, so the ways-to-shop
 * section is left out and the rest of the page renders as usual.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
fun StoreDetailsScreen_CrossBannerPreview() {
    // Same screen and arguments as StoreDetailsScreenPreview with only the banner changed; the
    // comparison holds only while the rest of the sample stays identical.
    KdsTheme {
        // Apart from banner, every value here repeats the first preview's sample, including the
        // identical hours for each day and the pickup-only supportedModalityTypes beside pickup
        // and delivery allowedModalities; allowedModalities is only split over more lines.
        StoreDetailsScreen(
            storeDetailsInterface = StoreDetailsDelegateFake(),
            storeDetails = StoreDetailsV2(
                banner = "TEST",
                phoneNumber = StoreDetailsV2.ProtoPhoneNumber(
                    pretty = "(555) 555 - 5555",
                    raw = "5555555555"
                ),
                displayWarning = StoreDetailsV2.ProtoWarning(warnings = listOf("warning")),
                locale = StoreDetailsV2.ProtoStoreLocale(
                    address = StoreDetailsV2.ProtoStoreAddress(
                        firstLine = "100 Example Ave",
                        secondLine = null,
                        zip = "00000",
                        city = "Exampleville",
                        state = "GA",
                        countryCode = "US",
                        company = "Example Grocer"
                    ),
                    isShutDown = false,
                    timeZone = 5
                ),
                weeklyHours = StoreDetailsV2.ProtoWeeklyHours(
                    monday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    tuesday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    wednesday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    thursday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    friday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    saturday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    ),
                    sunday = StoreDetailsV2.ModalityHours(
                        hours = StoreDetailsV2.BopHours(
                            openHours = "06:00",
                            closeHours = "22:00"
                        ),
                        storeAction = "2",
                    )
                ),
                departments = listOf(
                    StoreDetailsV2.ProtoDepartment(
                        id = "testDept",
                        displayName = "Test Dept",
                    ),
                    StoreDetailsV2.ProtoDepartment(
                        id = "testDept2",
                        displayName = "Test Dept 2",
                    )
                ),
                supportedModalityTypes = listOf("PICKUP"),
                allowedModalities = listOf(
                    ModalityType.PICKUP.aLayerSerializedName,
                    ModalityType.DELIVERY.aLayerSerializedName
                ),
            ),
            isOrderAheadEnabled = true,
            currentBannerKey = "krogerharristeeter",
            payMethodName = "UNKNOWN"
        )
    }
}
