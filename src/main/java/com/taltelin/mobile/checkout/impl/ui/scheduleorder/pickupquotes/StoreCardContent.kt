/*
 * Renders one store as a pickup quote card from its details, using the fragment's address
 * formatting and the view model's banner key.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import androidx.compose.runtime.Composable
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose.PickupQuoteStoreCard
import com.taltelin.mobile.modality.domain.StoreDetails

@Composable
internal fun PickupQuotesFragment.StoreCardContent(details: StoreDetails) {

    // A missing name or address becomes an empty string; both trailing flags are passed as false.
    PickupQuoteStoreCard(
        details.vanityName.orEmpty(),
        details.address?.let { getAddressText(it) }.orEmpty(),
        details.storeType,
        viewModel.bannerKey,
        false,
        false
    )
}
