/*
 * Defines one composable lambda, held in an object, that stacks six PickupQuoteStoreCard variants
 * in a column with an 8 dp spacer before each card and after the last. The cards share an address
 * and vary one or two inputs at a time (selection, enabled state, banner key, name length,
 * facility type), so the visual states can be compared side by side.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.store.model.FacilityType

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsPickupQuoteStoreCardKt {
    val `lambda-1`: @Composable () -> Unit = {
        androidx.compose.foundation.layout
            .Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    val type = FacilityType.C
                    val banner = Banners.TALTELIN
                    val bannerKey = banner.bannerKey
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Example Store @ Sample Ave",
                        address = "100 Example Pkwy\nSampletown ZZ 00000",
                        facilityType = type,
                        bannerKey = bannerKey,
                        isSelected = true,
                        isEnabled = true)
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Example Store @ Sample Ave",
                        address = "100 Example Pkwy\nSampletown ZZ 00000",
                        facilityType = type,
                        bannerKey = bannerKey,
                        isSelected = false,
                        isEnabled = true)
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Example Store @ Sample Ave",
                        address = "100 Example Pkwy\nSampletown ZZ 00000",
                        facilityType = type,
                        bannerKey = bannerKey,
                        isSelected = false,
                        isEnabled = false)
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Example Store @ Sample Ave",
                        address = "100 Example Pkwy\nSampletown ZZ 00000",
                        facilityType = type,
                        bannerKey = Banners.FREDMEYER.bannerKey,
                        isSelected = false)
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Some super long name like hometown pickup that will wrap",
                        address = "100 Example Pkwy\nSampletown ZZ 00000",
                        facilityType = type,
                        bannerKey = Banners.HARRISTEETER.bannerKey,
                        isSelected = false)
                    Spacer(Modifier.height(8.dp))
                    PickupQuoteStoreCard(
                        storeName = "Walgreens",
                        address = "123 some road\nSampletown ZZ 00000",
                        facilityType = FacilityType.WG,
                        bannerKey = "Walgreens",
                        isSelected = false,
                        isEnabled = true)
                    Spacer(Modifier.height(8.dp))
                })
    }
}
