/*
 * Builds the item list shown on the checkout review screen and publishes it as LiveData.
 * initViewModel posts Loading, then Error when no cart item can be matched to a checkout line
 * item, otherwise an Items value. Cart items come from the cart or from the resolved quote, plus
 * flash-sale items, and are paired with checkout line items by UPC. Pickup and delivery lists may
 * be split under SNAP and non-SNAP headers, while ship lists are grouped under seller headers.
 * Each product carries its Prop 65 warning only when the relevant address state appears in the
 * configured state list.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutProp65States
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.CheckoutProduct
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheckoutItemReviewViewModel @Inject constructor(
    private val checkout: Checkout,
    private val quoteItemHelper: QuoteItemHelper,
    private val cartHelper: CartHelper,
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner,
    private val flashSaleBasket: FlashSaleBasket,
    private val telemeter: Telemeter,
    private val build: Build,
) : ViewModel() {

    /**
     * Only this class writes the value; observers get the read-only view below.
     */
    private val _checkoutItemReviewData: MutableLiveData<CheckoutItemReviewData> = MutableLiveData()
    internal val checkoutItemReviewData: LiveData<CheckoutItemReviewData> = _checkoutItemReviewData

    /**
     * postValue is used throughout, so observers see Loading first and then exactly one of Error
     * or Items. The emptiness check and the list builder each call mapAllItems separately, so
     * items are fetched and matched twice.
     */
    fun initViewModel() {
        viewModelScope.launch {
            _checkoutItemReviewData.postValue(CheckoutItemReviewData.Loading)
            val items = mapAllItems()
            if (items.isEmpty()) {
                _checkoutItemReviewData.postValue(CheckoutItemReviewData.Error)
            } else {
                _checkoutItemReviewData.postValue(buildItemReviewList())
            }
        }
    }

    /**
     * The when covers every CheckoutType and returns from each branch, so no value is needed after
     * it.
     */
    private suspend fun buildItemReviewList(): CheckoutItemReviewData.Items {
        val checkoutProducts = mapAllItems()

        when (checkout.checkoutType) {
            CheckoutType.PICKUP, CheckoutType.DELIVERY -> {
                var itemCount = 0
                val reviewLines: MutableList<CheckoutItemReviewLine> = mutableListOf()
                // Splitting into SNAP and non-SNAP sections happens only when the primary card is
                // EBT at pickup or a SNAP card is present.
                if (checkout.primaryCard is PaymentMethod.EbtAtPickup ||
                    checkout.snapCard != null
                ) {
                    var isEbtHeaderAdded = false
                    var isNonEbtHeaderAdded = false
                    // Booleans sort false before true, so descending puts EBT items first, and the
                    // stable sort keeps cart order within each group. Example: [A non-EBT, B EBT,
                    // C non-EBT] yields SNAP header, B, non-SNAP header, A, C, and a header
                    // appears only if its group has an item.
                    checkoutProducts.sortedByDescending {
                        it.isEbtItem()
                    }.forEach { item ->
                        itemCount += item.cartItem.cartQuantity
                        if (!isEbtHeaderAdded && item.isEbtItem()) {
                            reviewLines.add(
                                CheckoutItemReviewLine.Header(Resource(R.string.snap_review_item_header))
                            )
                            isEbtHeaderAdded = true
                        }
                        if (!isNonEbtHeaderAdded && !item.isEbtItem()) {
                            reviewLines.add(
                                CheckoutItemReviewLine.Header(Resource(R.string.non_snap_review_item_header))
                            )
                            isNonEbtHeaderAdded = true
                        }
                        reviewLines.add(
                            CheckoutItemReviewLine.ReviewItem(
                                checkoutProduct = item,
                                warning = item.prop65Warning.takeIf { isFromProp65State() }
                            )
                        )
                    }
                } else {
                    // Without SNAP payment, products keep cart order and get no headers.
                    checkoutProducts.forEach { item ->
                        itemCount += item.cartItem.cartQuantity
                        reviewLines.add(
                            CheckoutItemReviewLine.ReviewItem(
                                checkoutProduct = item,
                                warning = item.prop65Warning.takeIf { isFromProp65State() }
                            )
                        )
                    }
                }

                return CheckoutItemReviewData.Items(
                    reviewItems = reviewLines,
                    itemCount = itemCount,
                )
            }

            CheckoutType.SHIP -> {
                return buildShipItemReviewList(checkoutProducts)
            }
        }
    }

    private fun buildShipItemReviewList(items: List<CheckoutProduct>): CheckoutItemReviewData.Items {
        var itemCount = 0
        val reviewLines: MutableList<CheckoutItemReviewLine> = mutableListOf()
        // mutableMapOf keeps insertion order, so seeding it with the banner name puts the banner's
        // own group first even if its items come later in the list.
        val sellers: MutableMap<String, MutableList<CheckoutProduct>> = mutableMapOf(
            banner.displayText to mutableListOf()
        )

        // The seller is taken from the first SHIP fulfillment detail, and the banner name is used
        // when there is no such detail or no seller name.
        items.forEach { item ->
            val sellerName = item.cartItem.fulfillmentDetails
                .firstOrNull { it.isOfModality(CheckoutType.SHIP.toModalityType()) }
                ?.sellerInfo?.name
                ?: banner.displayText
            // The item is appended to the seller's existing list, or a new single-item list is
            // created for a new seller.
            sellers[sellerName]?.add(item) ?: sellers.put(sellerName, mutableListOf(item))
        }

        sellers.forEach { (seller, items) ->
            if (items.isNotEmpty()) {
                reviewLines.add(CheckoutItemReviewLine.Header(Literal(seller)))
                items.forEach { product ->
                    itemCount += product.cartItem.cartQuantity
                    reviewLines.add(
                        CheckoutItemReviewLine.ReviewItem(
                            checkoutProduct = product,
                            warning = product.prop65Warning.takeIf { isFromProp65State() }
                        )
                    )
                }
            }
        }

        return CheckoutItemReviewData.Items(
            itemCount = itemCount,
            reviewItems = reviewLines,
        )
    }

    private suspend fun getItems(): List<CartItem> {
        // A modifiable basket reads the live cart, a ship checkout merges every shipping option's
        // quote items, and other checkouts use the selected quote option's items, which may be
        // null.
        return if (checkout.basketType == BasketType.MODIFIABLE) {
            cartHelper.getCartItemList(checkout.checkoutType.toModalityType())
        } else if (checkout.checkoutType == CheckoutType.SHIP) {
            quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                quoteItemLists = checkout.shippingOptions.map { it.items },
                checkoutType = checkout.checkoutType,
            )
        } else {
            quoteItemHelper.getIncludedResolvedQuoteCartItems(
                items = checkout.selectedQuoteOption?.items,
                checkoutType = checkout.checkoutType,
            )
        }
    }

    private suspend fun mapAllItems(): List<CheckoutProduct> {
        // Flash-sale items are appended after the regular items, so they are listed last within
        // each group.
        val items = getItems() + getFlashSaleItems()
        val checkoutLineItems =
            checkout.checkoutLineItems.associateBy { it.cart.gtin13 }

        // Cart items with no matching line item are dropped, so the result can be shorter than the
        // input or empty.
        return items.mapNotNull { cartItem: CartItem ->
            checkoutLineItems[cartItem.upc]?.let { lineItem ->
                CheckoutProduct(
                    cartItem = cartItem,
                    checkoutLineItem = lineItem,
                )
            } ?: run {
                val message = "Product mismatch. No matching UPC in checkout for ${cartItem.upc}"
                val exception = IllegalStateException(message)
                // Debug builds throw, which fails the launching coroutine, while other builds
                // record a non-fatal event and skip the item.
                if (build.isDebug()) {
                    throw exception
                }
                telemeter.record(
                    ExceptionLoggingEvent.NonFatalExceptionEvent(
                        description = message,
                        throwable = exception,
                    )
                )
                null
            }
        }
    }

    private fun getFlashSaleItems(): List<CartItem> {
        // Flash-sale entries are converted to cart items for the same modality as the checkout.
        return flashSaleBasket.getFlashSaleItems(checkout.checkoutType.toModalityType())
            .map { it.toCartItem(checkout.checkoutType.toModalityType()) }
    }

    private fun isFromProp65State(): Boolean {
        // Pickup checks the store's state and other types check the checkout address, and a
        // missing address or state returns false.
        val state = if (checkout.checkoutType == CheckoutType.PICKUP) {
            checkout.storeAddress?.stateProvince
        } else {
            checkout.checkoutAddress?.stateProvince
        } ?: return false

        // When the configuration has no value, only "CA" is used, and the match is an exact string
        // comparison.
        val prop65States: List<String> = configurationManager.getConfiguration(CheckoutProp65States)
            .value
            ?: listOf("CA")
        return prop65States.contains(state)
    }

    /**
     * These are the screen states emitted through checkoutItemReviewData.
     */
    sealed class CheckoutItemReviewData {
        object Loading : CheckoutItemReviewData()
        object Error : CheckoutItemReviewData()

        /**
         * [itemCount] is the sum of the cart quantities of all reviewed products.
         */
        data class Items(val reviewItems: List<CheckoutItemReviewLine>, val itemCount: Int) :
            CheckoutItemReviewData()
    }

    /**
     * Header text is a string resource for the SNAP sections and a literal seller name for ship
     * groups.
     */
    sealed class CheckoutItemReviewLine {
        data class Header(val displayText: StringResult) : CheckoutItemReviewLine()
        data class ReviewItem(val checkoutProduct: CheckoutProduct, val warning: String?) :
            CheckoutItemReviewLine()
    }
}
