/*
 * Holds a composable lambda that stacks two PopularFeatures samples. They share one stub
 * repository and one selectedStore, and differ only in kpayShown.
 */
package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * This contains compose lambdas.
 */
internal val popularFeaturesLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading the stub into a local hands both calls the same reference.
        val stub = PopularFeaturesInterfaceStub
        PopularFeatures(
            sharedRepo = stub,
            kpayShown = false,
            selectedStore = "taltelin pay"
        )
        // This call sets kpayShown to true, so it can be compared with the call above.
        PopularFeatures(
            sharedRepo = stub,
            kpayShown = true,
            selectedStore = "taltelin pay"
        )
    }
}
