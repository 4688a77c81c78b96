/*
 * Collects a flow of cart contents. For each cart, it fetches pickup quotes for one fixed location
 * and that location's modality options as two concurrent jobs in the given scope. It then hands
 * both results to the view model, tagged as a location search.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.cart.domain.CartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the pickup quotes and modality options for a location concurrently for each cart emission
 */
internal class LocationQuotesCollector(
    private val viewModel: PickupQuotesViewModel,
    private val scope: CoroutineScope,
    private val location: Location,
) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {
        // Search analytics fire on every cart emission, before either request starts.
        viewModel.schedulingAnalyticsManager.fireSearchStores(null, true)
        val modalityOptions =
            scope.async { viewModel.getModalityOptionsByLatLng(location) }
        viewModel.checkCartForZeroQuantityAndLogError(value)
        val quotes = scope.async {
            viewModel.getPickupQuotes(
                cartItemsList = value,
                location = location
            )
        }
        // Both results are awaited, so handling waits for whichever request finishes last.
        val quotesResult = quotes.await()
        val modalityList = modalityOptions.await()
        viewModel.handleEnrichedQuotesAndOptions(
            quotesResult, modalityList,
            PickupQuotesViewModel.SearchType.LOCATION
        )
    }
}
