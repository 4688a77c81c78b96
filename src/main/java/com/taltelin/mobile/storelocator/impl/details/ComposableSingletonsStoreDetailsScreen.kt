package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.runtime.Composable
import com.taltelin.mobile.storelocator.MockStoreData

/**
 * This contains compose lambdas.
 */
internal val storeDetailsScreenLambda1: @Composable () -> Unit = {
    StoreDetailsScreen(
        sharedRepo = StoreDetailsInterfaceStub,
        mockRepo = MockStoreData.getMockedStoreDetails(true, vanityName = "100 Sample Ave Grocery"),
        selectedStore = "Taltelin",
        selectedStoreMallName = "taltelin pay",
    )
}

/**
 * This contains compose lambdas.
 */
internal val storeDetailsScreenLambda2: @Composable () -> Unit = {
    StoreDetailsScreen(
        sharedRepo = StoreDetailsInterfaceStub,
        mockRepo = MockStoreData.getMockedStoreDetails(true, vanityName = "100 Sample Ave Grocery"),
        selectedStore = "Ralphs",
        selectedStoreMallName = "taltelin pay",
    )
}
