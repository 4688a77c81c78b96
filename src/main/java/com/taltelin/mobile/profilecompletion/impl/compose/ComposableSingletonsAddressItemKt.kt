/*
 * Holds two composable lambdas that render AddressItem with the same fixed Cincinnati address and
 * no-op callbacks. They differ only in isSuggested, so both variants can be shown side by side.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.store.model.Address

internal object ComposableSingletonsAddressItemKt {

    /**
     * This is the non-suggested variant. The selection state is remembered and starts at true, so
     * it keeps its value across recompositions of this lambda but resets if the content leaves
     * composition.
     */
    internal val lambda_1 = @Composable {
        AddressItem(
            isSuggested = false,
            address = Address(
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

    internal val lambda_2 = @Composable {
        AddressItem(
            isSuggested = true,
            address = Address(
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
