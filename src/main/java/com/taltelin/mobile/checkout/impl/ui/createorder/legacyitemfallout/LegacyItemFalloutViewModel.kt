/*
 * Drives the checkout step that lists cart items the click-list checkout reported as unavailable
 * and lets the user drop them and carry on. start registers for the host's checkout button, hides
 * the total and loads the list into itemFalloutLiveData as Loading, then ItemsRetrieved; when
 * nothing is unavailable it goes straight to the continue-or-cart decision. Pressing the host
 * button while the step is ITEM_FALLOUT rebuilds the list, moves those UPCs from included to
 * excluded quote items, then either returns to CREATE_ORDER or posts BackToCart. start must run
 * before the button can act, and onCleared removes the observer it adds.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import android.webkit.URLUtil
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutItemFalloutAlertMessage
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewModel.ItemFalloutData.BackToCart
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewModel.ItemFalloutData.ItemsRetrieved
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewModel.ItemFalloutData.Loading
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class LegacyItemFalloutViewModel @Inject internal constructor(
    private val banner: TaltelinBanner,
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val configurationManager: ConfigurationManager,
    private val checkoutHost: CheckoutHost,
    private val itemFalloutAnalyticsManager: ItemFalloutAnalyticsManager,
    private val quoteItemHelper: QuoteItemHelper,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * Screen state, written only with postValue, so when several values are posted before the main
     * thread runs, observers see only the last one.
     */
    private val _itemFalloutLiveData = MutableLiveData<ItemFalloutData>()
    internal val itemFalloutLiveData: LiveData<ItemFalloutData>
        get() = _itemFalloutLiveData

    /**
     * Receives every emission of the host's button LiveData but acts only for ITEM_FALLOUT, so
     * clicks on other steps and null emissions are ignored.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        if (it == CheckoutStep.ITEM_FALLOUT) {
            onProceed()
        }
    }

    /**
     * Registers with observeForever, which is not tied to any lifecycle and is undone only in
     * onCleared.
     */
    fun start() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        itemFalloutAnalyticsManager.sendInitAppScenario()

        // Runs on viewModelScope, so the lookup is cancelled if the view model is cleared before
        // the cart answers.
        viewModelScope.launch {
            _itemFalloutLiveData.postValue(Loading)
            setupUnresolvedItemsList(true)
        }
    }

    /**
     * Read from the shared Checkout each time, so it follows whatever checkout type that object
     * holds when accessed.
     */
    val analyticPageName: AnalyticsPageName
        get() = AnalyticCheckoutTransforms.legacyFalloutPageName(this.checkout.checkoutType)

    private fun returnToPreviousStep() {
        checkoutHost.moveToStep(CheckoutStep.CREATE_ORDER)
    }

    /**
     * Only a non-empty list shows the screen and re-enables the host button that
     * setupUnresolvedItemsList disabled. An empty list goes straight to previousStepOrCart with no
     * items, which still sends the remove-and-continue analytics event.
     */
    private suspend fun handleUnresolvedItems(
        unresolvedItemWrapperList: List<UnresolvedItemWrapper>,
        fireAnalyticsEvent: Boolean
    ) {
        if (unresolvedItemWrapperList.isNotEmpty()) {
            // shipOrder is true only for SHIP checkouts; the alert message is re-read from
            // configuration on each call.
            val itemsRetrieved = ItemsRetrieved(
                unresolvedItemWrapperList,
                checkout.checkoutType == CheckoutType.SHIP,
                buildItemFalloutAlertMsg()
            )
            checkoutHost.enableCheckoutButton(true)
            // start is the only caller and passes true, so the third-party fallout event fires
            // once per start.
            if (fireAnalyticsEvent) {
                itemFalloutAnalyticsManager.fireThirdPartyFalloutEvent(
                    unresolvedItemWrapperList,
                    cartHelper.getBasketId(BasketType.FULFILLABLE)
                )
            }
            _itemFalloutLiveData.postValue(itemsRetrieved)
        } else {
            previousStepOrCart(emptyList())
        }
    }

    private fun onProceed() {
        removeAndContinue()
    }

    /**
     * observeForever holds the observer until it is removed; without this the host's LiveData
     * would keep this view model reachable and keep calling onProceed after it is cleared.
     */
    override fun onCleared() {
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        super.onCleared()
    }

    /**
     * The list is rebuilt here rather than taken from the posted state, so it reflects the cart
     * and unavailable entities at click time.
     */
    private fun removeAndContinue() {
        viewModelScope.launch {
            _itemFalloutLiveData.postValue(Loading)
            val unresolvedItemWrappers = buildUnresolvedItemsList()
            val removeItemList = unresolvedItemWrappers.map { it.cartItem }
            // For SHIP each UPC is excluded from every shipping option's item list; for example,
            // two UPCs and three options give six moveIncludedItemToExcluded calls.
            if (checkout.checkoutType == CheckoutType.SHIP) {
                val itemsLists = checkout.shippingOptions.map { it.items }
                unresolvedItemWrappers.map { it.upc }.forEach { upc: String ->
                    itemsLists.forEach {
                        quoteItemHelper.moveIncludedItemToExcluded(it, upc)
                    }
                }
            } else if (checkout.checkoutType != CheckoutType.SHIP) { // TODO what case is this?
                // Other types touch only the selected quote option, which must be non-null here or
                // the !! throws inside the coroutine.
                unresolvedItemWrappers.map { it.upc }.forEach { upc: String ->
                    quoteItemHelper.moveIncludedItemToExcluded(checkout.selectedQuoteOption!!.items, upc)
                }
            } else {
                cartHelper.removeCartItemListFromCart(removeItemList)
                unresolvedItemWrappers.map { it.upc }.forEach { upc: String ->
                    quoteItemHelper.moveIncludedItemToExcluded(checkout.selectedQuoteOption!!.items, upc)
                }
            }

            // Receives the removed items so the remove-and-continue analytics event can report
            // them.
            previousStepOrCart(unresolvedItemWrappers)
        }
    }

    private suspend fun previousStepOrCart(unresolvedItemList: List<UnresolvedItemWrapper>) {
        // Checkout can go on only if at least one included, resolved quote item remains after the
        // exclusions. SHIP checks across all shipping options; other types check only the selected
        // option, and a null option is passed straight to the helper.
        val canContinueCheckout = when {
            checkout.checkoutType == CheckoutType.SHIP -> {
                val itemsLists = checkout.shippingOptions.map { it.items }
                quoteItemHelper
                    .getIncludedResolvedMultiQuoteCartItems(itemsLists, checkout.checkoutType)
                    .isNotEmpty()
            }
            checkout.checkoutType != CheckoutType.SHIP -> {
                quoteItemHelper
                    .getIncludedResolvedQuoteCartItems(checkout.selectedQuoteOption?.items, checkout.checkoutType)
                    .isNotEmpty()
            }
            else ->
                cartHelper.getCartQuantitiesWithData(checkout.checkoutType.toModalityType()) > 0
        }

        itemFalloutAnalyticsManager.sendRemoveAndContinueEvent(
            unresolvedItemList,
            cartHelper.getBasketId(BasketType.FULFILLABLE)
        )
        // Returning to CREATE_ORDER goes through the host; the move back to the cart is left to
        // whoever observes BackToCart.
        if (canContinueCheckout) {
            returnToPreviousStep()
        } else {
            _itemFalloutLiveData.postValue(BackToCart)
        }
    }

    /**
     * Missing configuration gives a hidden alert with no text or link. The display scenario fires
     * whenever the configuration exists, even when no alert is shown. showAlert depends only on
     * the MSG entry, so a header or URL alone does not show the alert.
     */
    private fun buildItemFalloutAlertMsg(): ItemFalloutAlertMsg {
        return configurationManager.getConfiguration(CheckoutItemFalloutAlertMessage)
            .value
            ?.let { toggleValues ->

                itemFalloutAnalyticsManager.fireDisplayAlertScenario(toggleValues[MSG_BLOCK] ?: "")

                ItemFalloutAlertMsg(
                    !toggleValues[MSG_BLOCK].isNullOrBlank(),
                    toggleValues[HEADER_BLOCK],
                    toggleValues[MSG_BLOCK],
                    extractBannerizedURL(toggleValues[URL_BLOCK])
                )
            }
            ?: ItemFalloutAlertMsg(false, null, null, null)
    }

    /**
     * Returns the bannerized link only when URLUtil accepts it; blank input and an invalid result
     * both yield null, so the alert simply carries no link.
     */
    private fun extractBannerizedURL(toggleURLValue: String?): String? {
        if (!toggleURLValue.isNullOrBlank()) {
            BannerizeHelper.bannerize(toggleURLValue, banner).let {
                if (URLUtil.isValidUrl(it)) {
                    return it
                }
            }
        }

        return null
    }

    /**
     * Disables the host button before the lookup so it cannot trigger removeAndContinue while the
     * list loads.
     */
    private suspend fun setupUnresolvedItemsList(fireAnalyticsEvent: Boolean) {
        checkoutHost.enableCheckoutButton(false)

        buildUnresolvedItemsList()
            .let {
                handleUnresolvedItems(it, fireAnalyticsEvent)
            }
    }

    /**
     * Builds one wrapper per cart item that matches an unavailable UPC for the current modality.
     * If there are no unavailable entities, or none of them are in the cart, the list is empty.
     */
    private suspend fun buildUnresolvedItemsList(): List<UnresolvedItemWrapper> {
        val unresolvedItemWrapperList = mutableListOf<UnresolvedItemWrapper>()

        if (clickListCheckout.unavailableEntities.isNullOrEmpty()) {
            return unresolvedItemWrapperList
        }

        // associateBy keeps the last entity for a repeated UPC, so that entity's isSubstitutable
        // wins. Entities with a null UPC are dropped by filterNotNull. A missing or null flag
        // becomes false.
        clickListCheckout.unavailableEntities.associateBy { it.upc }
            .let { upcEntityMapping ->
                upcEntityMapping.keys
                    .filterNotNull()
                    .let { upcs ->

                        getUnavailableCartItems(upcs)
                            .takeIf { it.isNotEmpty() }
                            ?.let { cartItems ->

                                cartItems.forEach { cartItem ->

                                    unresolvedItemWrapperList.add(
                                        UnresolvedItemWrapper(
                                            upcEntityMapping[cartItem.upc]?.isSubstitutable ?: false,
                                            cartItem, cartItem.upc
                                        )
                                    )
                                }
                            }
                    }
            }

        return unresolvedItemWrapperList
    }

    /**
     * Looks up by the checkout's modality, so only items from the matching cart come back.
     */
    private suspend fun getUnavailableCartItems(upcList: List<String>): List<CartItem> {
        return cartHelper.getCartItemsByUpc(
            upcList,
            checkout.checkoutType.toModalityType()
        )
    }

    /**
     * Loading is posted while the list is built or items are removed, ItemsRetrieved when there is
     * something to show, and BackToCart when no included item would remain.
     */
    sealed class ItemFalloutData {
        object Loading : ItemFalloutData()
        object BackToCart : ItemFalloutData()
        data class ItemsRetrieved(
            val unresolvedItemWrapperList: List<UnresolvedItemWrapper>,
            val shipOrder: Boolean,
            val alertMessage: ItemFalloutAlertMsg
        ) : ItemFalloutData()
    }

    data class ItemFalloutAlertMsg(
        val showAlert: Boolean,
        val header: String?,
        val message: String?,
        val url: String?
    )

    /**
     * Keys into the CheckoutItemFalloutAlertMessage configuration map read by
     * buildItemFalloutAlertMsg.
     */
    companion object {
        private const val HEADER_BLOCK = "HEADER"
        private const val MSG_BLOCK = "MSG"
        private const val URL_BLOCK = "URL"
    }
}
