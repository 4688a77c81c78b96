/*
 * Resolves checkout quote items, which are split into included and excluded lists keyed by upc,
 * against cart items fetched through CartHelper, and copies each quote item's quantity onto the
 * matching cart item. The total methods add up promo-or-regular price times quantity, counting
 * only items available for the checkout's fulfillment type. The multi-quote variants call the
 * single-quote ones for each Items and concatenate the results. The cart lookups run inside
 * withContext(Dispatchers.IO). moveIncludedItemToExcluded changes an Items in place, while
 * adjustedQuoteItems builds and returns a new Items.
 */
package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.QuoteItem
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the injected cart helper and telemeter, so one instance can serve any
 * number of quotes.
 */
class QuoteItemHelper @Inject constructor(
    val cartHelper: CartHelper,
    val telemeter: Telemeter
) {

    /**
     * Adds up the included items of every quote, each resolved by
     * getIncludedResolvedQuoteCartItems, so a zero quantity also gets logged here; for example,
     * promo 2.50 × 3 plus regular 1.00 × 2 gives 9.50.
     */
    suspend fun getIncludedResolvedMultiQuoteCartTotal(
        quoteItemLists: List<Items>,
        checkoutType: CheckoutType
    ): BigDecimal {
        var cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach {
            val includeItems = getIncludedResolvedQuoteCartItems(it, checkoutType)
            cartItems.addAll(includeItems)
        }

        // Starting from zero means an empty quote list, or one with no fulfillable items, yields
        // zero.
        var cartTotal = BigDecimal(0.0)
        cartItems.forEach { cartItem ->
            if (cartItem.isProductAvailableForFulfillment(checkoutType.toModalityType().cartFulfillmentType.toString())) {
                // The promo price wins whenever it is available, and the regular price is used
                // only as the fallback.
                val amount = if (cartItem.isPromoPriceAvailable()) {
                    cartItem.promoPriceValue
                } else {
                    cartItem.regularPriceValue
                }

                // The Int quantity is widened to a BigDecimal so the product stays exact, e.g.
                // 2.50 × 3 = 7.50.
                cartTotal = cartTotal.add(amount.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong())))
            }
        }

        return cartTotal
    }

    /**
     * Resolves included items inline rather than through getIncludedResolvedQuoteCartItems, so it
     * assigns zero quantities without recording the telemetry event; a null or empty included list
     * gives zero.
     */
    suspend fun getIncludedResolvedQuoteCartTotal(
        items: Items,
        checkoutType: CheckoutType
    ): BigDecimal = withContext(Dispatchers.IO) {

        var cartItems = listOf<CartItem>()
        items.included?.let { it ->
            if (it.isNotEmpty()) {
                // associateBy keeps the last quote item for a repeated upc, so only that entry's
                // quantity is applied.
                val includedUpcsMap = it.associateBy { it.upc }

                val includeItems = cartHelper.getCartItemsByUpcSynchronous(
                    includedUpcsMap.keys.toList(),
                    checkoutType.toModalityType()
                )

                // A cart item with no matching quote item keeps the quantity it already had.
                includeItems.forEach { cartItem ->
                    val quoteItem = includedUpcsMap[cartItem.upc]

                    quoteItem?.let {
                        cartItem.cartQuantity = it.quantity
                    }
                }

                cartItems = includeItems
            }
        }

        var cartTotal = BigDecimal(0.0)
        cartItems.forEach { cartItem ->
            if (cartItem.isProductAvailableForFulfillment(checkoutType.toModalityType().cartFulfillmentType.toString())) {
                val amount = if (cartItem.isPromoPriceAvailable()) {
                    cartItem.promoPriceValue
                } else {
                    cartItem.regularPriceValue
                }

                cartTotal = cartTotal.add(amount.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong())))
            }
        }

        cartTotal
    }

    /**
     * Results are concatenated in input order, and an item that appears in several quotes appears
     * several times.
     */
    suspend fun getIncludedResolvedMultiQuoteCartItems(
        quoteItemLists: List<Items>,
        checkoutType: CheckoutType
    ): List<CartItem> {
        var cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach {
            val includeItems = getIncludedResolvedQuoteCartItems(it, checkoutType)
            cartItems.addAll(includeItems)
        }

        return cartItems
    }

    /**
     * Same concatenation as the included variant, applied to each quote's excluded list.
     */
    suspend fun getExcludedResolvedMultiQuoteCartItems(
        quoteItemLists: List<Items>,
        checkoutType: CheckoutType
    ): List<CartItem> {
        var cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach {
            val excludedItems = getExcludedResolvedQuoteCartItems(it, checkoutType)
            cartItems.addAll(excludedItems)
        }

        return cartItems
    }

    /**
     * Returns the included list first and the excluded list second; the two lookups run one after
     * the other.
     */
    suspend fun getResolvedQuoteCartItems(
        items: Items,
        checkoutType: CheckoutType
    ): Pair<List<CartItem>, List<CartItem>> = withContext(Dispatchers.IO) {

        val includeItems = getIncludedResolvedQuoteCartItems(items, checkoutType)
        val excludedItems = getExcludedResolvedQuoteCartItems(items, checkoutType)
        Pair(includeItems, excludedItems)
    }

    /**
     * Returns an empty list when items is null or its included list is empty, without calling the
     * cart helper.
     */
    suspend fun getIncludedResolvedQuoteCartItems(
        items: Items?,
        checkoutType: CheckoutType
    ): List<CartItem> = withContext(Dispatchers.IO) {

        items?.let {
            val includedItems = it.included.let { includedQuoteItems ->
                if (includedQuoteItems.isNotEmpty()) {
                    val includedUpcsMap = it.included.associateBy { it.upc }

                    val cartItems = cartHelper.getCartItemsByUpcSynchronous(
                        includedUpcsMap.keys.toList(),
                        checkoutType.toModalityType()
                    )

                    cartItems.forEach { cartItem ->
                        val quoteItem = includedUpcsMap[cartItem.upc]

                        quoteItem?.let {
                            val quantity = it.quantity
                            cartItem.setCartQuantity(quantity)
                            // A zero quantity is still applied, and the new Exception is recorded
                            // only to capture a stack trace in a non-fatal event.
                            if (quantity == 0) {
                                val exception = Exception()
                                telemeter.record(
                                    ExceptionLoggingEvent.NonFatalExceptionEvent(
                                        "setCartQuantity set to 0 in getIncludedResolvedQuoteCartItems function",
                                        exception
                                    )
                                )
                            }
                        }
                    }

                    cartItems
                } else {
                    emptyList()
                }
            }

            includedItems
        } ?: emptyList()
    }

    /**
     * Reads the whole cart once and filters it locally; for example, a five-item cart with three
     * upcs in the quote gives a wrapper of those three items, 5 and 3.
     */
    suspend fun getCartItemsAnalyticsWrapperForSelectedQuote(
        items: Items?,
        checkoutType: CheckoutType
    ): QuoteItemsAnalyticsWrapper = withContext(Dispatchers.IO) {

        // The full cart is read before the null check so that every branch can report its size.
        val originalCartItems = cartHelper.getCartItemList(checkoutType.toModalityType())

        items?.let {
            val includedItems = it.included.let { includedQuoteItems ->
                if (includedQuoteItems.isNotEmpty()) {
                    val includedUpcsMap = it.included.associateBy { it.upc }
                    val includedCartItems = originalCartItems.filter { cartItem ->
                        includedUpcsMap.containsKey(cartItem.upc)
                    }

                    includedCartItems.forEach { cartItem ->
                        val quoteItem = includedUpcsMap[cartItem.upc]
                        quoteItem?.let {
                            cartItem.setCartQuantity(it.quantity)
                        }
                    }

                    QuoteItemsAnalyticsWrapper(includedCartItems, originalCartItems.size, includedCartItems.size)
                } else {
                    QuoteItemsAnalyticsWrapper(emptyList(), originalCartItems.size, 0)
                }
            }

            includedItems
        } ?: QuoteItemsAnalyticsWrapper(emptyList(), originalCartItems.size, 0)
    }

    /**
     * Carries the kept items along with the cart size before and after filtering, for analytics.
     */
    data class QuoteItemsAnalyticsWrapper(
        val cartItems: List<CartItem>,
        val originalCartItemsTotal: Int,
        val finalCartItemsTotal: Int
    )

    /**
     * A null excluded list gives an empty result, without calling the cart helper.
     */
    suspend fun getExcludedResolvedQuoteCartItems(
        items: Items,
        checkoutType: CheckoutType
    ): List<CartItem> = withContext(Dispatchers.IO) {

        /**
         * Declared outside the let so the quantity loop below can still read the map afterwards.
         */
        var excludedItemsMap: Map<String, QuoteItem>? = null
        val excludedItems = items.excluded?.let {
            excludedItemsMap = it.associateBy { it.upc }

            val excludedUpcsMap = it.associateBy { it.upc }

            cartHelper.getCartItemsByUpcSynchronous(
                excludedUpcsMap.keys.toList(),
                checkoutType.toModalityType()
            )
        } ?: emptyList()

        excludedItems.forEach { cartItem ->
            val quoteItem = excludedItemsMap?.get(cartItem.upc)
            quoteItem?.let {
                cartItem.setCartQuantity(it.quantity)
            }
        }

        excludedItems
    }

    /**
     * Moves the first included quote item with this upc to the end of the excluded list; an
     * unknown upc leaves items unchanged.
     */
    fun moveIncludedItemToExcluded(
        items: Items,
        upc: String
    ) {
        val quoteItem = items.included.find {
            it.upc == upc
        }

        quoteItem?.let {
            val excludedItems = mutableListOf<QuoteItem>()
            if (items.excluded != null) {
                excludedItems.addAll(items.excluded!!)
            }

            excludedItems.add(it)

            val includedItems = mutableListOf<QuoteItem>()
            includedItems.addAll(items.included)
            // remove drops only the first element equal to quoteItem, so a second equal entry
            // stays included.
            includedItems.remove(quoteItem)

            items.included = includedItems.toList()
            items.excluded = excludedItems
        }
    }

    /**
     * Adjust original quote items with updated cart items
     */
    fun adjustedQuoteItems(
        items: Items,
        itemsWithUpdatedQuantity: List<CartItem>
    ): Items {

        // split items to included and excluded
        val (copiedCartItems, excludedItems) = itemsWithUpdatedQuantity.partition { item -> item.cartQuantity > 0 }

        // map of cart items
        val cartItemsMap = copiedCartItems.associateBy { it.upc }
        // Items whose updated quantity is zero or negative count as removed, and their upcs drive
        // the second split below.
        val excludedCartItemUpcs = excludedItems.map { it.upc }

        // copy quote items
        val quoteItems = items.included
        // Included quote items whose upc has a positive updated quantity take that quantity, and
        // all others keep their own.
        val adjustedQuoteItems = mutableListOf<QuoteItem>()
        quoteItems.forEach {
            var quoteItem = it
            cartItemsMap[it.upc]?.let { cartItem ->
                quoteItem = it.copy(quantity = cartItem.cartQuantity)
            }

            adjustedQuoteItems.add(quoteItem)
        }

        // split to included and excluded items again
        val (includedQuoteItems, excludedQuoteItems) = adjustedQuoteItems.partition { item ->
            !excludedCartItemUpcs.contains(item.upc)
        }

        // merge existing excluded items
        var updateExcludedItems = excludedQuoteItems
        // Previously excluded items keep their place ahead of the newly excluded ones; for
        // example, excluded [A] plus newly excluded [B] gives [A, B].
        items.excluded?.let {
            val mergedItems = it.toMutableList()
            mergedItems.addAll(excludedQuoteItems)
            updateExcludedItems = mergedItems
        }

        // Builds a new Items, and the passed-in Items is not reassigned.
        return Items(
            included = includedQuoteItems,
            excluded = updateExcludedItems
        )
    }
}
