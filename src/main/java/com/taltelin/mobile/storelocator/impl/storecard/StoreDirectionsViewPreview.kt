package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * A preview of the store directions view
 */
@Composable
@Preview
private fun StoreDirectionsViewPreview() {
    // Distance is passed as ready-formatted text, units included.
    StoreDirectionsView(
        distance = "1.3 miles",
    )
}
