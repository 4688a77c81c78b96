/*
 * Builds the item list for the order-review screen and attaches a Prop 65 warning to each item
 * when the order's destination state is on a configured list, publishing the outcome through two
 * LiveData streams. start() chooses where to read items from, based on the checkout's basket type,
 * checkout type and selected quote option, then wraps each item. It then posts ITEMS_RETRIEVED
 * followed by the wrapper, or ERROR when no items are found. isFromProp65State supplies the state
 * check that start() applies per item.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutProp65States
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.modality.data.LAFSelectors

import javax.inject.Inject

import kotlinx.coroutines.launch

class ItemWarningAndReviewViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val banner: TaltelinBanner,
    private val quoteItemHelper: QuoteItemHelper,
    private val lafSelectors: LAFSelectors,
    private val configurationManager: ConfigurationManager,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * Moves through LOADING and then either ITEMS_RETRIEVED or ERROR on each start() call.
     */
    private val mutableStateLiveData = MutableLiveData<STATE>()

    internal val stateLiveData: LiveData<STATE>
        get() = mutableStateLiveData

    private var mutableItemWarningAndReviewWrapper =
        MutableLiveData<ItemWarningAndReviewWrapper>()

    internal val itemWarningAndReviewWrapper: LiveData<ItemWarningAndReviewWrapper>
        get() = mutableItemWarningAndReviewWrapper

    /**
     * @return True if the user is not close to the store.
     */
    fun hideStoreBasedFeatures(): Boolean = !lafSelectors.closeToStore()

    /**
     * A pickup order uses the store's state and other orders use the checkout address's state; a
     * null state gives false. When the configuration value is null the list falls back to "CA", so
     * a pickup store in "CA" then returns true.
     */
    fun isFromProp65State(): Boolean {
        val stateProvince = if (checkout.checkoutType == CheckoutType.PICKUP)
            checkout.storeAddress?.stateProvince
        else
            checkout.checkoutAddress?.stateProvince

        return if (stateProvince != null) {
            val prop65States = configurationManager.getConfiguration(
                CheckoutProp65States
            ).value ?: listOf("CA")
            prop65States.contains(stateProvince)
        } else {
            false
        }
    }

    fun start() {
        viewModelScope.launch {
            mutableStateLiveData.postValue(STATE.LOADING)

            var cartItems: List<CartItem> = mutableListOf()

            val selectedOption = checkout.selectedQuoteOption
            // Branch order sets the source: a modifiable basket always reads the live cart, ship
            // orders gather the items of every shipping option, other orders use the selected
            // quote option, and without one they fall back to the cart.
            if (checkout.basketType == BasketType.MODIFIABLE) {
                cartItems = cartHelper.getCartItemList(
                    checkout.checkoutType.toModalityType()
                )
            } else if (checkout.checkoutType == CheckoutType.SHIP) {
                val updatedItems = mutableListOf<Items>()
                // Each shipping option contributes one Items entry, so the helper receives one
                // entry per option.
                checkout.shippingOptions.forEach {
                    updatedItems.add(
                        it.items
                    )
                }
                cartItems = quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    updatedItems,
                    checkoutType = checkout.checkoutType
                )
            } else if (checkout.checkoutType != CheckoutType.SHIP && selectedOption != null) {
                cartItems = quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    selectedOption.items,
                    checkout.checkoutType
                )
            } else {
                cartItems = cartHelper.getCartItemList(
                    checkout.checkoutType.toModalityType()
                )
            }

            // An empty list from any branch posts ERROR and leaves the wrapper unchanged.
            if (cartItems.isNotEmpty()) {

                val updateCartItemWrapperList = mutableListOf<ItemWarningAndReviewCartItemWrapper>()
                // Null when the checkout has no Prop 65 items, in which case every warning below
                // is null; on duplicate UPCs the last entry's warning wins.
                val prop65ItemUpcToWarningMap = checkout.prop65Items?.associate { items ->
                    items.upc to items.warning
                } // so we can easily get associated warning for each item
                // A warning is attached only when the destination is a Prop 65 state and the
                // item's UPC appears in the map.
                cartItems.forEach { cartItem ->
                    val cartItemWrapper = ItemWarningAndReviewCartItemWrapper(
                        cartItem = cartItem,
                        warning = if (isFromProp65State()) prop65ItemUpcToWarningMap?.get(cartItem.upc) else null,
                    )
                    updateCartItemWrapperList.add(cartItemWrapper)
                }
                // State is posted before the wrapper, so an observer reacting to ITEMS_RETRIEVED
                // should not assume the wrapper value has already arrived.
                mutableStateLiveData.postValue(STATE.ITEMS_RETRIEVED)
                val isShipOrder = checkout.checkoutType == CheckoutType.SHIP
                mutableItemWarningAndReviewWrapper.postValue(
                    ItemWarningAndReviewWrapper(
                        updateCartItemWrapperList,
                        isShipOrder,
                        banner.displayText
                    )
                )
            } else {
                mutableStateLiveData.postValue(STATE.ERROR)
            }
        }
    }

    enum class STATE {
        LOADING,
        ITEMS_RETRIEVED,
        ERROR
    }

    data class ItemWarningAndReviewWrapper(
        val products: List<ItemWarningAndReviewCartItemWrapper>,
        val isShipOrder: Boolean,
        val bannerName: String
    )

    /**
     * showEBTItem keeps its false default here because start() never sets it.
     */
    data class ItemWarningAndReviewCartItemWrapper(
        val cartItem: CartItem,
        val warning: String?,
        val showEBTItem: Boolean = false
    )
}
