/*
 * Lists the store locator's screens; the map and details screens carry the data they need.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.mobile.store.model.v2.StoreDetailsV2

sealed class StoreLocatorScreen {
    object InitialScreen : StoreLocatorScreen()
    object ErrorScreen : StoreLocatorScreen()
    object EmptyResultsScreen : StoreLocatorScreen()
    data class MapScreen(val locationId: String?) : StoreLocatorScreen()
    object ListScreen : StoreLocatorScreen()
    object FilterScreen : StoreLocatorScreen()
    /**
     * The details may be null, and the flag records whether the screen was reached from a deep
     * link.
     */
    data class DetailsScreen(val storeDetails: StoreDetailsV2?, val fromDeepLink: Boolean) :
        StoreLocatorScreen()
}
