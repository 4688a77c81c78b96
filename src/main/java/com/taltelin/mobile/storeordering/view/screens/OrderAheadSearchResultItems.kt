/*
 * Renders the product at a given lazy list index as a search result item, and reports clicks
 * together with the search term that produced the results.
 */
package com.taltelin.mobile.storeordering.view.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct
import com.taltelin.mobile.storeordering.view.viewmodels.OrderAheadSearchResults

class OrderAheadSearchResultItems(
    private val items: List<StoreOrderingProduct>,
    private val onItemClicked: (StoreOrderingProduct, String) -> Unit,
    private val state: OrderAheadSearchResults.Results
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        OrderAheadSearchItem(
            items[index],
            { onItemClicked(it, state.searchTerm) }
        )
    }
}
