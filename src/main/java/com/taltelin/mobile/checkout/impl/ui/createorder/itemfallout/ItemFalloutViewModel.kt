/*
 * Shows the checkout items that cannot be fulfilled, grouped by fallout reason, and on continue
 * takes their fallout quantities out of the cart or the selected quote before moving checkout on
 * to order creation. getFallout records a page view, subscribes to the host's checkout-button
 * clicks and moves the state flow from Loading to Items. A click reported for the ITEM_FALLOUT
 * step runs removeAndContinue. Both paths rebuild a map of CartItems keyed by upc from the
 * checkout's fallout groups. In the modifiable-basket flow the items come from the cart; otherwise
 * they come from the selected quote plus the flash-sale basket.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.service.domain.CheckoutErrorRootCause
import com.taltelin.mobile.checkout.service.domain.CheckoutFalloutItem
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for the items in the cart that can not be fulfilled
 */
class ItemFalloutViewModel @Inject constructor(
    private val checkout: Checkout,
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val checkoutHost: CheckoutHost,
    private val quoteItemHelper: QuoteItemHelper,
    private val flashSaleBasket: FlashSaleBasket,
) : ViewModel() {

    /**
     * Runs at construction, so the total is hidden and the checkout button is disabled before any
     * fallout is loaded; getFallout turns the button back on.
     */
    init{
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        checkoutHost.enableCheckoutButton(false) //enabled after data load
    }

    /**
     * Starts as Loading and is set back to Loading on each getFallout call; only this class writes
     * it, while the UI reads falloutStateFlow.
     */
    private val falloutMutableFlow = MutableStateFlow<ItemFalloutViewState>(ItemFalloutViewState.Loading)
    val falloutStateFlow: StateFlow<ItemFalloutViewState> = falloutMutableFlow

    /**
     * Chooses between the cart-backed path (modifiable basket) and the quote-backed path in every
     * lookup, removal and telemetry step below.
     */
    fun isModifyFlow(): Boolean {
        return checkout.basketType == BasketType.MODIFIABLE
    }

    fun getFallout() {
        telemeter.record(
            ItemFalloutAnalyticsEvents.PageViewEvent(
                checkoutType = checkout.checkoutType,
                basketType = checkout.basketType
            )
        )

        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onCleared removes it.
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)

        falloutMutableFlow.value = ItemFalloutViewState.Loading
        viewModelScope.launch {

            // The display map carries the fallout quantities, not the cart quantities, so each row
            // shows how many units will be removed.
            val cartItemsFalloutMap = getCartItemsFalloutMap(forDisplay = true)
            // Insertion-ordered, so groups appear in the order their codes first occur in
            // checkout.itemFallout.
            val itemFalloutItemListMap = linkedMapOf<String,ItemFalloutItemList>()

            // Groups that share a code are merged: the first creates the entry with its title and
            // reason, and later ones append their items to it. Example: two groups with code A
            // holding items x and y give one entry A with [x, y].
            checkout.itemFallout.forEach { itemFalloutGroup ->

                itemFalloutItemListMap[itemFalloutGroup.code]?.items?.addAll(
                    getCartItemsForFalloutGroup(
                        itemFalloutGroup,
                        cartItemsFalloutMap
                    )
                ) ?: itemFalloutItemListMap.put(
                    itemFalloutGroup.code,
                    ItemFalloutItemList(
                        itemFalloutGroup.title,
                        itemFalloutGroup.reason,
                        getCartItemsForFalloutGroup(
                            itemFalloutGroup,
                            cartItemsFalloutMap
                        ).toMutableList()
                    )
                )
            }


            falloutMutableFlow.value = ItemFalloutViewState.Items(
                itemFalloutItemListMap
            )

            // The button stays off from init until the grouped items have been emitted.
            checkoutHost.enableCheckoutButton(true)
        }
    }

    /**
     * Resolves a group's fallout items to CartItems by gtin13; items with no match in the map, and
     * groups with null items, add nothing.
     */
    private fun getCartItemsForFalloutGroup(
        itemFalloutGroup: CheckoutErrorRootCause,
        cartItemMap: Map<String, CartItem>
    ): List<CartItem> {

        val cartItems = mutableListOf<CartItem>()
        itemFalloutGroup.items?.forEach { group ->
            cartItemMap[group.gtin13]?.also {
                cartItems.add(it)
            }
        }
        return cartItems
    }

    /**
     * Only clicks for the ITEM_FALLOUT step act; once removeAndContinue has been launched, null is
     * passed back to the host's click state.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver : Observer<CheckoutStep?> = Observer {
        if(it == CheckoutStep.ITEM_FALLOUT){
            //continue button was clicked remove items from cart
            removeAndContinue()
            checkoutHost.checkoutButtonClicked(null)
        }
    }

    /**
     * Unregisters the forever observer, whose lambda refers to this view model, so the host's
     * LiveData stops calling it after it is cleared.
     */
    override fun onCleared() {
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        super.onCleared()
    }

    /**
     * this function stores the checkout fallout items in a map where the keys are the upc
     * if forDisplay is true then the cart count will be adjusted based on the quantity returned by the service
     **/
    private suspend fun getCartItemsFalloutMap(forDisplay: Boolean): Map<String, CartItem> {

        val checkoutFalloutItems = mutableListOf<CheckoutFalloutItem>()
        checkout.itemFallout.forEach { group ->
            group.items?.forEach { item ->
                checkoutFalloutItems.add(item)
            }
        }
        val upcs = checkoutFalloutItems.map { it.gtin13 }

        val modalityFilter = checkout.checkoutType.toModalityType()
        val falloutCartItems: List<CartItem> = itemsInOrder(upcs, modalityFilter)

        // associateBy keeps the last fallout entry for a repeated gtin13, so with duplicates only
        // that entry's quantity is shown.
        val quantityMap = checkoutFalloutItems.associateBy { it.gtin13 }

        if (forDisplay) {
            //adjust the cart quantity for each item in the cart item list
            falloutCartItems.forEach { cartItem ->
                val falloutItem = quantityMap[cartItem.upc] ?: return@forEach
                cartItem.cartQuantity = falloutItem.quantity
            }
        }

        //map upcs to cart items in a map
        val cartItemMap: Map<String, CartItem> = falloutCartItems.associateBy { it.upc }
        return cartItemMap
    }

    /**
     * In the modifiable flow, cart items are looked up by the given upcs. In the quote flow the
     * result does not depend on the upcs: it is every included resolved quote item plus the
     * flash-sale fallout items, so the map may hold items that did not fall out.
     */
    private suspend fun itemsInOrder(
        falloutItemUpcs: List<String>,
        modalityType: ModalityType,
    ): List<CartItem> = if (isModifyFlow()) {
        cartHelper.getCartItemsByUpc(falloutItemUpcs, modalityType)
    } else {
        quoteItemHelper.getIncludedResolvedQuoteCartItems(
            items = checkout.selectedQuoteOption?.items,
            checkoutType = checkout.checkoutType
        ) + flashSaleFalloutItems(modalityType)
    }

    private fun removeAndContinue() {
        viewModelScope.launch {
            // Fetched without display adjustment, so each item still holds its current quantity
            // before the fallout quantity is subtracted.
            val cartItems = getCartItemsFalloutMap(forDisplay = false)
            // Groups with null items are skipped, as on the display path.
            val items =  checkout.itemFallout.mapNotNull { group -> group.items }.flatten()
            val countAdjustments = mutableListOf<CartItem>()

            // Subtracts each fallout quantity from the matching item in place and records a
            // separate adjustment item carrying the removed amount. Example: quantity 5 with
            // fallout 2 leaves the item at 3 and an adjustment of 2; a gtin13 listed twice is
            // subtracted twice from the same item.
            items.forEach { checkoutFalloutItem ->
                val item = cartItems[checkoutFalloutItem.gtin13] ?: return@forEach
                item.cartQuantity -= checkoutFalloutItem.quantity
                val adjustment = CartItem(item, item)
                adjustment.cartQuantity = checkoutFalloutItem.quantity
                countAdjustments.add(adjustment)
            }

            val orderFalloutItems : MutableList<CartItem>
            val flashSaleFalloutItems : MutableList<CartItem>

            // All map values are split, including items whose quantity was not changed; also is
            // inline and runs its block exactly once, which lets the two vals above be assigned
            // inside it.
            cartItems.values.toList().partition { cartItem ->
                cartItem.isFlashSale
            }.also {
                flashSaleFalloutItems = it.first.toMutableList()
                orderFalloutItems = it.second.toMutableList()
            }

            // The event is recorded before removal, so its totalBeforeFallout reads the cart count
            // or quote size before they change.
            fireRemoveAndContinueEvent(countAdjustments)
            removeItemsInOrder(orderFalloutItems, flashSaleFalloutItems)

            // Reached only after removeItemsInOrder returns, so the next step sees the updated
            // cart or quote.
            checkoutHost.moveToStep(CheckoutStep.CREATE_ORDER)

        }
    }

    /**
     * Modifiable flow: writes the non-flash-sale items with their reduced quantities to the cart,
     * and the flash-sale list is not used. Quote flow: replaces the selected quote with a copy
     * whose items are adjusted to those quantities, skipped when no quote is selected, then
     * updates the flash-sale basket.
     */
    private suspend fun removeItemsInOrder(
        finalFalloutItems: List<CartItem>,
        flashSaleFalloutItems: List<CartItem>,
    ) {
        if (isModifyFlow()) {
            cartHelper.addOrUpdateCartItemList(
                cartItems = finalFalloutItems,
                basketId = null
            )
        } else {
            checkout.selectedQuoteOption?.let { quote ->
                val updatedQuoteItems = quoteItemHelper.adjustedQuoteItems(
                    items = quote.items,
                    itemsWithUpdatedQuantity = finalFalloutItems
                )
                checkout.selectedQuoteOption =
                    quote.copy(items = updatedQuoteItems)
            }

            updateFlashSaleBasket(flashSaleFalloutItems)
        }
    }

    private suspend fun fireRemoveAndContinueEvent(
        falloutItems: List<CartItem>,
    ) {
        // Counts the quote's included items plus the flash-sale items for the modality, or the
        // cart count for the modifiable flow; a missing quote or included list is given to
        // orElse(0).
        val totalFallout = if (!isModifyFlow()) {
            checkout.selectedQuoteOption
                ?.items?.included?.size.orElse(0) + flashSaleBasket.getFlashSaleItems(
                modality = checkout.checkoutType.toModalityType()
            ).count()
        } else {
            cartHelper.getCartCount(
                selectedModalityType = checkout.checkoutType.toModalityType()
            )
        }

        telemeter.record(
            ItemFalloutAnalyticsEvents.RemoveAndContinueEvent(
                basketId = cartHelper.getBasketId(checkout.basketType),
                checkoutType = checkout.checkoutType,
                falloutItems = falloutItems,
                totalBeforeFallout = totalFallout,
                basketType = checkout.basketType
            )
        )
    }

    private fun updateFlashSaleBasket(fallout: List<CartItem>) {
        flashSaleBasket.updateItemList(
            fallout,
            modalityType = checkout.checkoutType.toModalityType()
        )
    }

    /**
     * Only the first group with code FLASH_SALE_FALLOUT is read, and without one the result is
     * empty. Flash-sale basket items whose upc is in that group are converted to CartItems for the
     * modality.
     */
    private fun flashSaleFalloutItems(modalityType: ModalityType) : List<CartItem> {
        val flashSaleFalloutUpcs = checkout.itemFallout
            .find { it.code == "FLASH_SALE_FALLOUT" }
            ?.items?.map { falloutItem -> falloutItem.gtin13 }

        return flashSaleFalloutUpcs?.let { upcs ->
            flashSaleBasket.getFlashSaleItems(modalityType).filter { upcs.contains(it.upc) }.map { it.toCartItem(modalityType) }
        }.orEmpty()
    }


    /**
     * The description is filled from the group's reason; items is mutable so later groups with the
     * same code can append to it.
     */
    data class ItemFalloutItemList(
        val title: String,
        val description: String,
        val items: MutableList<CartItem>,
    )

    /**
     * Items maps each fallout group code to its list, in the order built by getFallout.
     */
    sealed class ItemFalloutViewState {
        object Loading : ItemFalloutViewState()
        data class Items(
            val items: Map<String, ItemFalloutItemList>
        ) : ItemFalloutViewState()
    }

}
