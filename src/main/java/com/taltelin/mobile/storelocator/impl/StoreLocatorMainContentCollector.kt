package com.taltelin.mobile.storelocator.impl

import com.taltelin.mobile.storelocator.StoreLocatorViewModel

/**
 * Consolidated data used to build the main content
 * of Store locator screen
 */
data class StoreLocatorMainContentCollector(
    val featureState: StoreLocatorFeatureState,
    val viewModel: StoreLocatorViewModel?,
    val activity: StoreLocatorActivity?,
    val onTagClicked: () -> Unit = {},
    val locationIconClicked: () -> Unit = {}
)
