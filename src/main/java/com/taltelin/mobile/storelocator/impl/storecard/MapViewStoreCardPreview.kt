/*
 * Shows the map view store card for four mock stores in one Compose preview, stacked in a Column.
 * Unlike the list view preview, no divider separates the cards. Each case overrides one argument
 * of MockStoreData.getMockedStoreDetails: a long name, a fulfillments value, or one of two
 * storeType values.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.taltelin.mobile.storelocator.MockStoreData

/**
 * A preview of the various cases of the map view store card
 */
@Composable
@Preview
private fun MapViewStoreCardPreview() {
    Column {
        MapViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                name = "Some super long name like hometown pickup",
            ),
        )
        MapViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                false,
                fulfillments = "WG",
            ),
        )
        MapViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                storeType = "shellcompany",
            ),
        )
        MapViewStoreCard(
            storeDetails = MockStoreData.getMockedStoreDetails(
                true,
                storeType = "bp",
            ),
        )
    }
}
