/*
 * Renders a scrollable store details screen from a nullable StoreDetailsV2 and draws nothing at
 * all when that value is null. Data flows one way: the store's fields feed the header, the main
 * contact block, optional pharmacy and clinic sections, the ways-to-shop cards, popular features
 * and the departments list. Every tap goes back out through storeDetailsInterface callbacks. The
 * screen also reads that interface's showStoreMap, showPickupError and showDeliveryError values to
 * decide what to show.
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

/**
 * currentBannerKey is used twice: it is compared with the store's banner to gate the ways-to-shop
 * block, and it can force order ahead on. payMethodName is only passed through to PopularFeatures.
 */
@Composable
fun StoreDetailsScreen(
    storeDetailsInterface: StoreDetailsInterface,
    storeDetails: StoreDetailsV2?,
    showTopBar: Boolean = true,
    isOrderAheadEnabled: Boolean = true,
    currentBannerKey: String,
    payMethodName: String
) {
    // With null details not even the Scaffold or top bar is composed, so the caller gets an empty
    // screen rather than a placeholder.
    storeDetails?.let { details ->
        Scaffold(
            topBar = {
                if (showTopBar) {
                    // Composed only when showTopBar is true; dismissing is delegated to
                    // onStoreDetailsBackClicked.
                    GenericStoreAppBar(
                        appBarTitle = stringResource(id = R.string.generic_store_details_header),
                        onDismissClicked = { storeDetailsInterface.onStoreDetailsBackClicked() },
                    )
                }
            },
            backgroundColor = KdsTheme.colors.elevatedSurface0dp
        ) {
            // rememberScrollState keeps the scroll position across recompositions, and
            // verticalScroll lets the whole stack of sections scroll as one column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // The directions callback hands over details.locale.address, so the receiver gets
                // the address and not the whole store.
                StoreInfoHeader(
                    storeDetails = details,
                    directionsClick = {
                        storeDetailsInterface.directionsClicked(details.locale.address)
                    }
                )

                // A missing phone number shows as an empty string, and tapping still calls
                // phoneNumberClicked with an empty raw value.
                StoreContactView(
                    title = ContactViewType.MAIN.type,
                    phoneNumber = details.phoneNumber?.pretty ?: "",
                    openText = details.openText ?: "",
                    prettyHours = details.prettyHours,
                    phoneNumberClickEvent = {
                        storeDetailsInterface.phoneNumberClicked(
                            details.phoneNumber?.raw ?: ""
                        )
                    }
                )

                // The map button appears only while showStoreMap.value is true, and that value is
                // read at composition time.
                if (storeDetailsInterface.showStoreMap.value) {
                    KdsButton(
                        text = stringResource(id = R.string.view_store_map_button),
                        size = ComponentSize.COMPACT,
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        onClick = { storeDetailsInterface.viewStoreMap() },
                        modifier = Modifier
                            .testTag("SD_VIEW_STORE_MAP")
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth(),
                    )
                }

                // The pharmacy section appears only when pharmacyDepartment() returns non-null.
                // Unlike the main contact block, it also passes breakHours.
                val pharmacyDepartment = details.pharmacyDepartment()

                pharmacyDepartment?.let { pharmacyDepartment ->
                    StoreContactView(
                        title = ContactViewType.PHARMACY.type,
                        phoneNumber = pharmacyDepartment.phoneNumber?.pretty ?: "",
                        openText = pharmacyDepartment.openText ?: "",
                        prettyHours = pharmacyDepartment.prettyHours,
                        breakHours = pharmacyDepartment.breakHours,
                        phoneNumberClickEvent = {
                            storeDetailsInterface.phoneNumberClicked(
                                pharmacyDepartment.phoneNumber?.raw ?: ""
                            )
                        }
                    )

                    // Two links follow the pharmacy contact: MY_PRESCRIPTIONS, with extra top
                    // padding, then VACCINE_SCHEDULER. Each link reports its own TextLinkType to
                    // textLinkClicked.
                    TextLinkView(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clickable {
                                storeDetailsInterface.textLinkClicked(
                                    textLinkType = TextLinkType.MY_PRESCRIPTIONS
                                )
                            },
                        textLinkType = TextLinkType.MY_PRESCRIPTIONS
                    )

                    TextLinkView(
                        modifier = Modifier.clickable {
                            storeDetailsInterface.textLinkClicked(
                                TextLinkType.VACCINE_SCHEDULER
                            )
                        },
                        textLinkType = TextLinkType.VACCINE_SCHEDULER
                    )
                }

                // The clinic section follows the same pattern as the pharmacy one, with a single
                // FIND_AN_APPOINTMENT link.
                val littleClinicDepartment = details.littleClinicDepartment()

                littleClinicDepartment?.let { littleClinicDepartment ->
                    StoreContactView(
                        title = ContactViewType.HEALTH_CLINIC.type,
                        phoneNumber = littleClinicDepartment.phoneNumber?.pretty ?: "",
                        openText = littleClinicDepartment.openText ?: "",
                        prettyHours = littleClinicDepartment.prettyHours,
                        breakHours = littleClinicDepartment.breakHours,
                        phoneNumberClickEvent = {
                            storeDetailsInterface.phoneNumberClicked(
                                littleClinicDepartment.phoneNumber?.raw ?: ""
                            )
                        }
                    )

                    TextLinkView(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clickable {
                                storeDetailsInterface.textLinkClicked(
                                    TextLinkType.FIND_AN_APPOINTMENT
                                )
                            },
                        textLinkType = TextLinkType.FIND_AN_APPOINTMENT
                    )
                }

                // The second argument makes the comparison ignore case, so a store banner "abc"
                // matches a key "ABC". Ways-to-shop is shown only for stores of the current
                // banner.
                if (storeDetails.banner.equals(currentBannerKey, true)) {
                    Text(
                        text = stringResource(R.string.ways_to_shop_header),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp).testTag("SD_WAYS_TO_SHOP"),
                        color = KdsTheme.colors.textColorPrimary,
                        textAlign = TextAlign.Start,
                        style = KdsTheme.typography.headerLarge
                    )

                    // A null allowedModalities makes the comparison with true fail, so the pickup
                    // card is hidden both when the list is null and when it lacks the serialized
                    // pickup name.
                    if (storeDetails.allowedModalities?.contains(ModalityType.PICKUP.aLayerSerializedName) == true) {
                        Spacer(modifier = Modifier.height(16.dp))
                        WaysToShopCard(
                            ModalityType.PICKUP,
                            Modifier.padding(horizontal = 16.dp),
                            showErrorMessage = storeDetailsInterface.showPickupError.value,
                        ) {
                            storeDetailsInterface.waysToShopClicked(ModalityType.PICKUP)
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Within this block the delivery card is always shown, whatever
                    // allowedModalities says. Its error flag is passed positionally as the third
                    // argument.
                    WaysToShopCard(
                        ModalityType.DELIVERY,
                        Modifier.padding(horizontal = 16.dp),
                        storeDetailsInterface.showDeliveryError.value,
                    ) {
                        storeDetailsInterface.waysToShopClicked(ModalityType.DELIVERY)
                    }

                    Spacer(Modifier.height(16.dp))
                }

                // orderAheadAvailable example: eligible true and isOrderAheadEnabled false gives
                // false, unless currentBannerKey equals the HARRISTEETER banner key from Banners,
                // which forces it to true whatever the eligibility.
                PopularFeatures(
                    popularFeaturesInterface = storeDetailsInterface.popularFeaturesInterface,
                    orderAheadAvailable = (storeDetails.orderAheadEligible() && isOrderAheadEnabled) || currentBannerKey == Banners.HARRISTEETER.bannerKey,
                    payMethodName = payMethodName
                )

                Spacer(Modifier.height(32.dp))

                // Both a null and an empty departments list skip DepartmentsScreen entirely, so no
                // empty departments section is drawn.
                storeDetails.departments?.let {
                    if (it.isNotEmpty()) {
                        DepartmentsScreen(departments = it)
                    }
                }
            }
        }
    }
}
