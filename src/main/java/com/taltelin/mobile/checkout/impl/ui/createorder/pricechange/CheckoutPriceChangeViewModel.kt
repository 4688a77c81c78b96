/*
 * Drives the checkout price-change step. initViewModel hides the total, logs a page view, posts
 * Loading, disables the host's checkout button and starts a cart-cache refresh with this object as
 * the results receiver. When the refresh reports back, onReceiveResult loads the price-change
 * items, posts them as Content and re-enables the button. A host button click during the
 * PRICE_CHANGE step calls onProceed, which logs acceptance analytics and picks the next step. The
 * button observer is added in initViewModel and removed in onCleared.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.service.DetachableResultsReceiver
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model for the checkout price change screen.
 */
@Suppress("LongParameterList")
class CheckoutPriceChangeViewModel @Inject constructor(
    private val resultsReceiver: DetachableResultsReceiver,
    private val priceChangeManager: CheckoutPriceChangeManager,
    private val priceChangeAnalyticManager: PriceChangeAnalyticManager,
    private val checkoutHost: CheckoutHost,
    private val checkout: Checkout
) : ViewModel(), DetachableResultsReceiver.Receiver {

    /**
     * The button observer reads this flag. While it is false, a click passes true to onProceed and
     * goes straight to PLACE_ORDER.
     */
    private var isAnyItemRemoved: Boolean = false

    /**
     * This stays null until onReceiveResult loads the items. While it is null, onProceed skips the
     * acceptance analytics.
     */
    private var priceChangeItems: List<CheckoutPriceChangeItem>? = null

    /**
     * Holds the price change items shown on the screen.
     */
    private val priceChangeItemList =
        MutableLiveData<Lce<ArrayList<CheckoutPriceChangeItem>>>()
    internal val priceChangeItemListLD: LiveData<Lce<ArrayList<CheckoutPriceChangeItem>>>
        get() = priceChangeItemList

    /**
     * Whether the current checkout modifies an existing order.
     */
    val isModifyOrderFlow: Boolean
        get() = checkout.basketType == BasketType.MODIFIABLE

    /**
     * Initializes the data needed for this screen.
     */
    fun initViewModel() {
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        priceChangeAnalyticManager.firePriceChangeScreenLoads()
        priceChangeItemList.postValue(Loading)
        // observeForever has no lifecycle owner, so onCleared must remove this observer. Otherwise
        // the host keeps this view model reachable.
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        // The button stays off until onReceiveResult has posted the items.
        checkoutHost.enableCheckoutButton(false)
        // The receiver is registered before the refresh is launched, so the refresh result reaches
        // onReceiveResult.
        resultsReceiver.setReceiver(this)
        viewModelScope.launch {
            priceChangeManager.refreshCartCache(resultsReceiver)
        }
    }

    @VisibleForTesting
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        // The observer ignores clicks emitted for any other step.
        if (it == CheckoutStep.PRICE_CHANGE) {
            onProceed(!isAnyItemRemoved)
        }
    }

    /**
     * Callback from the results receiver; loads the price change items.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        viewModelScope.launch {
            priceChangeItems = priceChangeManager.getPriceChangeItemsList()
            priceChangeItemList.postValue(Content(ArrayList(priceChangeItems!!)))
            checkoutHost.enableCheckoutButton(true)
        }
        // launch does not block, so the receiver is cleared before the items load. Later results
        // are not delivered here.
        resultsReceiver.clearReceiver()
    }

    /**
     * Moves checkout on from the price change step.
     */
    fun onProceed(shouldProceedForward: Boolean = false) {
        priceChangeItems?.let {
            priceChangeAnalyticManager.fireAcceptAndContinue(it)
        }
        when {
            // For example, shouldProceedForward true goes to PLACE_ORDER. When it is false, SHIP
            // checkouts go to SCHEDULING and all other types go to CREATE_ORDER.
            shouldProceedForward -> {
                checkoutHost.moveToStep(CheckoutStep.PLACE_ORDER)
                return
            }

            checkout.checkoutType == CheckoutType.SHIP -> {
                checkoutHost.moveToStep(CheckoutStep.SCHEDULING)
            }

            else -> {
                checkoutHost.moveToStep(CheckoutStep.CREATE_ORDER)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    /**
     * The price change data of a cart item.
     */
    public data class CheckoutPriceChangeItem(
        val cartItem: CartItem,
        val priceDelta: Double,
        val upc: String
    )
}
