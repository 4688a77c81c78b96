/*
 * Turns each emitted cart item list into pickup quote results on the view model. An empty list
 * triggers a second load through the product fetcher. If that is also empty, the code logs
 * diagnostics and debug builds throw; release builds post EmptyCartBackToCart instead. Otherwise
 * it requests quotes and modality options for the destination location in parallel, awaits both,
 * hands them to handleEnrichedQuotesAndOptions and then clears quotesRunning.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.telemetry.CrashlyticsLoggingEvents
import com.taltelin.telemetry.ExceptionLoggingEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class CartItemsCollector(
    private val viewModel: PickupQuotesViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {
        // ifEmpty runs this block only for an empty emission, and the block's last value, the
        // product-fetcher list, becomes cartItems; a non-empty emission is used as is.
        val cartItems = value.ifEmpty {
            val currentCount = viewModel.cartHelper.getCartCount(viewModel.checkout.checkoutType.toModalityType())
            viewModel.telemeter.record(
                CrashlyticsLoggingEvents.InformationalEvent(
                    "Count of items in cart: $currentCount",
                ),
            )

            // Fall back to loading the cart items through the product fetcher.
            viewModel.telemeter.record(
                CrashlyticsLoggingEvents.InformationalEvent(
                    "CartHelper returned empty list. Falling back to product fetcher.",
                ),
            )
            viewModel.cartHelper.getCartItemListThroughProductFetcher(viewModel.checkout.checkoutType.toModalityType())
        }

        // Reached only when both the emitted list and the product-fetcher list are empty; the cart
        // count is logged again for comparison with the first log.
        if (cartItems.isEmpty()) {
            val currentCount = viewModel.cartHelper.getCartCount(viewModel.checkout.checkoutType.toModalityType())
            viewModel.telemeter.record(
                CrashlyticsLoggingEvents.InformationalEvent(
                    "Count of items in cart: $currentCount",
                ),
            )

            val exception = IllegalStateException("cartHelper still returned empty list when using product fetcher")
            // Debug builds throw here, so the non-fatal event and the EmptyCartBackToCart post
            // happen only in release builds.
            if (viewModel.build.isDebug()) {
                throw exception
            }
            viewModel.telemeter.record(
                ExceptionLoggingEvent.NonFatalExceptionEvent(
                    exception.message.orEmpty(),
                    exception,
                ),
            )
            viewModel._pickupQuotesDataLD.postValue(
                PickupQuotesViewModel.PickupQuotesData.EmptyCartBackToCart,
            )
            return
        }
        viewModel.checkCartForZeroQuantityAndLogError(cartItems)
        // Both async blocks start before either is awaited, so the quote and modality-option
        // lookups run at the same time in scope.
        val quotesDeferred = scope.async {
            val location = viewModel.checkout.destinationLocation
            val result = if (location != null) {
                viewModel.getPickupQuotes(
                    cartItemsList = cartItems,
                    location = location,
                )
            } else {
                null
            }
            // Without a location, debug builds fail fast; release builds report a network error.
            result ?: if (viewModel.build.isDebug()) {
                error("Pickup quotes store location is null")
            } else {
                QuotesAndPromisingServiceManager.QuotesServiceResult.NetworkError
            }
        }
        val enrichedOptionsDeferred = scope.async {
            // A null destination location gives an empty options list rather than an error.
            viewModel.checkout.destinationLocation?.let { viewModel.getModalityOptionsByLatLng(it) } ?: listOf()
        }

        // await rethrows any failure from its block, including the debug-only error for a missing
        // location, so the handling below is then skipped.
        val quotesServiceResult = quotesDeferred.await()
        val enrichedPickupOptions = enrichedOptionsDeferred.await()
        viewModel.handleEnrichedQuotesAndOptions(
            quotesServiceResult,
            enrichedPickupOptions,
        )
        viewModel.quotesRunning = false
    }
}
