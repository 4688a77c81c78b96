/*
 * Holds one composable lambda that renders ConfirmAddressScreen with no-op handlers and a fixed
 * Cincinnati address.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.store.model.Address

internal object ComposableSingletonsConfirmAddressScreenKt {

    internal val lambda_1 = @Composable {
        // The originalAddress and suggestedAddress values are equal, so both options carry the
        // same data. The remembered selection starts at true and keeps its value across
        // recompositions.
        ConfirmAddressScreen(
            originalAddress = Address(
                streetAddress = "124 Street",
                city = "Cincinnati",
                state = "Ohio",
                postalCode = "45202",
            ),
            suggestedAddress = Address(
                streetAddress = "124 Street",
                city = "Cincinnati",
                state = "Ohio",
                postalCode = "45202",
            ),
            pageNavigationHandler = PageNavigationHandler(),
            onAddressSelected = {},
            suggestedAddressSelected = remember { mutableStateOf(true) },
        )
    }
}
