/*
 * Bundles a StoreLocatorOverlay, a StoreLocatorViewModel and a callback taking a String-to-Boolean
 * map into one value with data-class equality.
 */
package com.taltelin.mobile.storelocator.impl

import com.taltelin.mobile.storelocator.StoreLocatorOverlay
import com.taltelin.mobile.storelocator.StoreLocatorViewModel

data class OverlayDataDataCollector(
    val overlay: StoreLocatorOverlay,
    val viewModel: StoreLocatorViewModel,
    val handleLocationPermissionsResult: (Map<String, Boolean>) -> Unit
)
