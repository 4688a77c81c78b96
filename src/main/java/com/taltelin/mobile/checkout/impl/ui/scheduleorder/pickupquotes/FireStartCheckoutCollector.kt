/*
 * On each emitted cart item list, reads the fulfillable basket id and fires the start-checkout
 * analytics event with the items, checkout type and source page.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.FromPage

import kotlinx.coroutines.flow.FlowCollector

internal class FireStartCheckoutCollector(
    private val viewModel: PickupQuotesViewModel,
    private val allCartCount: Int,
    private val currentModalityCount: Int,
    private val fromPage: FromPage,
) : FlowCollector<List<CartItem>> {
    override suspend fun emit(value: List<CartItem>) {
        val fmCartID = viewModel.cartHelper.getBasketId(BasketType.FULFILLABLE)
        // The third argument counts items outside the current modality: allCartCount 5 with
        // currentModalityCount 3 passes 2.
        viewModel.schedulingAnalyticsManager.fireStartCheckoutEvent(
            fmCartID,
            value,
            allCartCount - currentModalityCount,
            fromPage,
            viewModel.checkout.checkoutType,
        )
    }
}
