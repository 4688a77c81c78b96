/*
 * Renders the store location header as a lazy list item, taking the location from the search
 * results state it was built with.
 */
package com.taltelin.mobile.storeordering.view.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltelin.mobile.storeordering.view.viewmodels.OrderAheadSearchResults

private class OrderAheadSearchLocationHeader(
    private val state: OrderAheadSearchResults.Results
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        StoreOrderingLocationHeader(state.location)
    }
}
