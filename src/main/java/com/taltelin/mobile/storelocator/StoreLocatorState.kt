/*
 * Immutable store locator UI state; defaults give an empty list screen on the list tab with no
 * overlay.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.mobile.store.model.v2.StoreDetailsV2

data class StoreLocatorState(
    val screen: StoreLocatorScreen = StoreLocatorScreen.ListScreen,
    val data: List<StoreDetailsV2> = listOf(),
    val tab: StoreLocatorTab = StoreLocatorTab.LIST,
    val overlay: StoreLocatorOverlay = StoreLocatorOverlay.Nothing
)
