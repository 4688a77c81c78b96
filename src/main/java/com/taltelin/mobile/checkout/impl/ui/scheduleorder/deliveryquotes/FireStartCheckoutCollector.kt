/*
 * Fires a start-checkout analytics event for each cart item list collected. The event combines the
 * fulfillable basket id with counts and the origin page fixed at construction.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.FromPage
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector used to fire startCheckout for analytics.
 */
internal class FireStartCheckoutCollector(
    private val viewModel: DeliveryQuotesViewModel,
    private val allCartCount: Int,
    private val currentModalityCount: Int,
    private val fromPage: FromPage
) : FlowCollector<List<CartItem>> {

    override suspend fun emit(value: List<CartItem>) {
        // The id is read again on every emission rather than stored.
        val id = viewModel.cartHelper.getBasketId(BasketType.FULFILLABLE)
        // The third argument counts items outside the current modality: for example, allCartCount
        // 7 and currentModalityCount 4 pass 3.
        viewModel.schedulingAnalyticsManager.fireStartCheckoutEvent(
            id,
            value,
            allCartCount - currentModalityCount,
            fromPage,
            viewModel.checkout.checkoutType
        )
    }
}
