/*
 * Forms the body content lambda of the search screen, handing the whole body to OrderAheadSearch
 * with the search state, category listener and item click callback.
 */
package com.taltelin.mobile.storeordering.view.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct
import com.taltelin.mobile.storeordering.view.fragments.adapter.StoreOrderingCategoryPreviewAdapter
import com.taltelin.mobile.storeordering.view.viewmodels.OrderAheadSearchResults

private class StoreOrderingSearchScreenBody(
    private val searchState: OrderAheadSearchResults,
    private val listener: StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener,
    private val onItemClicked: (StoreOrderingProduct, String) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The padding parameter is not passed on; only these three values reach OrderAheadSearch.
        OrderAheadSearch(searchState, listener, onItemClicked)
    }
}
