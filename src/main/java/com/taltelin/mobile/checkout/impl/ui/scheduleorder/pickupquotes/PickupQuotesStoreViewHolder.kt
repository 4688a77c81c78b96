/*
 * Shows one pickup store as a themed Compose card inside a list view holder and reports taps to
 * the listener by list position. bind fills the holder's ComposeView from the wrapper's store
 * details, using empty text and FacilityType.UNKNOWN when details are missing. getAddressText
 * builds the two-line address shown on the card.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose.PickupQuoteStoreCard
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.store.model.FacilityType

class PickupQuotesStoreViewHolder(
    context: Context,
    private val listener: PickupQuoteStoreSelectedListener,
) : ComposeViewHolder(ComposeView(context)) {

    /**
     * Callback for when a store is selected from a view holder.
     */
    interface PickupQuoteStoreSelectedListener {
        /**
         * To be called when a store is selected from a view holder.
         */
        fun onStoreSelected(
            position: Int,
        )
    }

    /**
     * Binds the data passed to this view holder.
     */
    internal fun bind(store: PickupQuotesViewModel.StoreDetailsWrapper, position: Int) {
        composeView.apply {
            // setContent replaces any content set by an earlier bind, so a reused holder shows
            // only the latest store.
            setContent {
                KdsTheme {
                    // Without store details or an address, the card gets an empty address string.
                    val address = store.modality.storeDetails?.address?.let { address ->
                        getAddressText(address)
                    } ?: ""
                    val vanityName = store.modality.storeDetails?.vanityName ?: ""
                    val type = store.modality.storeDetails?.storeType ?: FacilityType.UNKNOWN
                    PickupQuoteStoreCard(
                        vanityName = vanityName,
                        storeAddress = address,
                        facilityType = type,
                        bannerKey = store.bannerKey,
                        selected = store.selected,
                    ) {
                        // Sends the position captured when bind ran, not a position looked up at
                        // tap time.
                        listener.onStoreSelected(position)
                    }
                }
            }
        }
    }

    private fun getAddressText(address: Address): String {
        val addressLines = address.addressLines
        // Uses only the first address line, then city and state, so "12 Main St" in Springfield,
        // OH becomes "12 Main St\nSpringfield, OH".
        return "${addressLines!![0]}\n${address.cityTown}, ${address.stateProvince}"
    }
}
