package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.store.model.Address

internal object ComposableSingletonsAddressItemKt {

    /**
     * Suggestion and loader are both hidden here, even though isLoading starts as true.
     */
    internal val lambda_1 = @Composable {
        AddressItem(
            showSuggestion = false,
            showLoader = false,
            address = Address().apply {
                streetAddress = "124 Street"
                city = "Cincinnati"
                state = "Ohio"
                postalCode = "45202"
            },
            pageNavigationHandler = PageNavigationHandler(),
            setNewAddress = {},
            isLoading = remember { mutableStateOf(true) },
        )
    }

    /**
     * Same address as lambda_1, but with suggestion and loader shown, so the two states can be
     * compared.
     */
    internal val lambda_2 = @Composable {
        AddressItem(
            showSuggestion = true,
            showLoader = true,
            address = Address().apply {
                streetAddress = "124 Street"
                city = "Cincinnati"
                state = "Ohio"
                postalCode = "45202"
            },
            pageNavigationHandler = PageNavigationHandler(),
            setNewAddress = {},
            isLoading = remember { mutableStateOf(true) },
        )
    }
}
