/*
 * On each cart emitted by a flow, requests pickup quotes for a postal code and the modality
 * options for that code as two concurrent jobs in the given scope. It then passes both to the view
 * model as a zip search.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.model.QuoteAddressContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the pickup quotes and modality options for a zip code concurrently for each cart emission
 */
internal class ZipCodeQuotesCollector(
    private val viewModel: PickupQuotesViewModel,
    private val scope: CoroutineScope,
    private val zip: String
) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {
        viewModel.checkCartForZeroQuantityAndLogError(value)
        val quotes = scope.async {
            // Quotes are requested with an address contract built from the postal code alone.
            val contract = QuoteAddressContract(postalCode = zip)
            viewModel.getPickupQuotes(
                checkoutAddress = contract,
                cartItemsList = value
            )
        }
        val modalityOptions =
            scope.async { viewModel.getModalityOptionsByZip(zip) }
        // Both jobs are awaited before handling, so the view model always receives quotes and
        // options together.
        val quotesResult = quotes.await()
        val modalityList = modalityOptions.await()
        viewModel.handleEnrichedQuotesAndOptions(
            quotesResult, modalityList, PickupQuotesViewModel.SearchType.ZIP
        )
    }
}
