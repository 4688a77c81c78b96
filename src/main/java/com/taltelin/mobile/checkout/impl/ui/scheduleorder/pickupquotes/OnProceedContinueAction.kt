/*
 * Moves checkout on to order creation when the user proceeds, after recording the continue
 * analytics event.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.checkout.impl.CheckoutStep
import kotlinx.coroutines.CoroutineScope

/**
 * Proceed to create order
 */
internal class OnProceedContinueAction(private val viewModel: PickupQuotesViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fireContinueAnalytics()
        // The analytics call above runs first, so the event is recorded before the step changes.
        viewModel.checkoutHost.moveToStep(
            CheckoutStep.CREATE_ORDER
        )
    }
}
