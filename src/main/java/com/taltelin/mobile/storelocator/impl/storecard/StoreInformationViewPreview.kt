/*
 * Previews the store information view for each value of the nullable isDigitalStore argument
 * passed to MockStoreData.getMockedStoreDetails, stacked in a Column with dividers between the
 * cases.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.mobile.compose.PreviewDivider
import com.taltelin.mobile.storelocator.MockStoreData

/**
 * A preview of the various cases of the store information view
 */
@Composable
@Preview
private fun StoreInformationViewPreview() {
    Column {
        StoreInformationView(
            storeDetails = MockStoreData.getMockedStoreDetails(isDigitalStore = true),
        )
        PreviewDivider()
        StoreInformationView(
            storeDetails = MockStoreData.getMockedStoreDetails(isDigitalStore = false),
        )
        PreviewDivider()
        // A null flag gets its own preview case, separate from both true and false.
        StoreInformationView(
            storeDetails = MockStoreData.getMockedStoreDetails(isDigitalStore = null),
        )
    }
}
