package com.taltelin.mobile.storelocator.impl.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.taltelin.mobile.compose.PreviewDivider
import com.taltelin.mobile.storelocator.MockStoreData

/**
 * This contains compose lambdas.
 */
internal val storeInfoHeaderLambda1: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both headers use the same mocked-details call and differ only in the second argument
        // ("taltelin" vs "ralphs").
        StoreInfoHeader(
            mockRepo = MockStoreData.getMockedStoreDetails(true, "taltelin")
        )
        PreviewDivider()
        StoreInfoHeader(
            mockRepo = MockStoreData.getMockedStoreDetails(true, "ralphs")
        )
    }
}
