/*
 * Handles the proceed action by asking the view model to create a promise and returning the
 * resulting status to the caller.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromiseStatus
import kotlinx.coroutines.CoroutineScope

internal class OnProceedPromiseAction(private val viewModel: PickupQuotesViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): PromiseStatus =
        viewModel.createPromise()
}
