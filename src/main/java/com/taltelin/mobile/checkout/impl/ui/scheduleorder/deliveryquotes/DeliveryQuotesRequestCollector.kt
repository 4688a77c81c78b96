package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.telemetry.ExceptionLoggingEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector used to fetch the delivery quotes from the DeliveryQuotesViewModel
 * and process them for use by the UI.
 */
internal class DeliveryQuotesRequestCollector(
    private val viewModel: DeliveryQuotesViewModel,
    private val address: AddressContract
) : FlowCollector<List<CartItem>> {

    override suspend fun emit(value: List<CartItem>) {
        // Quotes are requested only for a non-empty cart; an empty list becomes an error state
        // instead.
        if (value.isNotEmpty()) {
            viewModel.fetchAndProcessDeliveryQuotes(address, value)
        } else {
            val errorMessage = "cartHelper.getCartItemListRetryFlow returned an empty list"
            val theException = IllegalStateException(errorMessage)
            // Debug builds throw so an empty list shows up during development; other builds record
            // a non-fatal event, then post EMPTY_CART_BACK_TO_CART.
            if (viewModel.build.isDebug()) {
                throw theException
            }
            // this buys us some extra telemetry on this...
            viewModel.telemeter.record(
                ExceptionLoggingEvent.NonFatalExceptionEvent(
                    errorMessage,
                    theException
                )
            )
            // handle as an empty cart error
            viewModel._deliveryQuotesDataLD.postValue(
                DeliveryQuotesViewModel.DeliveryQuotesData.Error(
                    DeliveryQuotesViewModel.DeliveryQuotesErrorType.EMPTY_CART_BACK_TO_CART
                )
            )
        }
    }
}
