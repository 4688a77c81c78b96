package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.service.DetachableResultsReceiver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves cart items that have price changes.  Also refreshes cart cache.
 */
class CheckoutPriceChangeManager @Inject constructor(
    private val cartHelper: CartHelper,
    private val checkout: Checkout,
) {
    /**
     * Builds the CartItems list with price changes.
     */
    suspend fun getPriceChangeItemsList(): List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem> {
        // Runs on the IO dispatcher because the cart lookup in getCartItems() is a synchronous
        // call.
        return withContext(Dispatchers.IO) {
            val cartItemsList = getCartItems()

            // The result follows cart-item order. Cart items whose upc has no price change entry
            // are dropped.
            buildPriceChangeItemList(cartItemsList)
        }
    }

    /**
     * Refresh cart contents.
     */
    suspend fun refreshCartCache(resultReceiver: DetachableResultsReceiver) {
        cartHelper.newRefreshCartProducts(resultReceiver)
    }

    /**
     * Returns the CartItems with price changes.
     */
    private fun getCartItems(): List<CartItem> {
        // Get all upcs that have price changes
        val upcsList = checkout.getPriceChanges()
            .mapNotNull { it.upc }
            .toMutableList()

        // Get cartItems by upc
        return cartHelper.getCartItemsByUpcSynchronous(
            ArrayList(upcsList),
            checkout.checkoutType.toModalityType()
        )
    }

    /**
     * Build list of CartItems that will be displayed
     */
    private fun buildPriceChangeItemList(
        cartItems: List<CartItem>
    ): List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem> {
        // Map items to price changes
        val priceChangeMap = checkout.getPriceChanges().associate {
            // If two price changes share a upc, the later entry's delta overwrites the earlier
            // one.
            it.upc to it.priceDelta
        }

        // Build list from cart items
        return cartItems.mapNotNull { item ->
            priceChangeMap[item.upc]?.toDouble()?.let { priceChangeAmount ->
                CheckoutPriceChangeViewModel.CheckoutPriceChangeItem(
                    cartItem = item,
                    priceDelta = priceChangeAmount,
                    upc = item.upc
                )
            }
        }
    }
}
