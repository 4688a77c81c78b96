/*
 * Shows the list view store card for several mock stores in one Compose preview. A Column stacks
 * the cards from top to bottom with a PreviewDivider between each pair, and each card gets its
 * store details from MockStoreData.getMockedStoreDetails with one argument changed from the
 * defaults.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.mobile.compose.PreviewDivider
import com.taltelin.mobile.storelocator.MockStoreData

/**
 * A preview of the various cases of the list view store card
 */
@Composable
@Preview
private fun ListViewStoreCardPreview() {
    Column {
        ListViewStoreCard(storeDetails = MockStoreData.getMockedStoreDetails(true))
        PreviewDivider()
        ListViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                false,
                name = "Some super long name like hometown pickup",
            ),
        )
        PreviewDivider()
        ListViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                fulfillments = "WG",
            ),
        )
        PreviewDivider()
        // This card and the next one differ only in storeType, so comparing them shows how the
        // card reacts to that one field.
        ListViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                storeType = "shellcompany",
            ),
        )
        PreviewDivider()
        ListViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                storeType = "bp",
            ),
        )
    }
}
