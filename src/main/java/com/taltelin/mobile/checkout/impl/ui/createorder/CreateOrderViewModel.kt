/*
 * Drives the order-creation screen of checkout. It shows a loading state, then sends the basket
 * down one of three paths: modifiable baskets are recalculated, PICKUP and DELIVERY orders go
 * through the checkout service interactor, and SHIP orders use the legacy draft-order manager.
 * Each outcome either sets orderCompleted, moves the checkout host to another step, or posts an
 * Error with its title, body and back-navigation action. The screen feeds the error button back
 * through handleButtonAction, which maps it to a navigation event. Success only advances to
 * PLACE_ORDER when animationCompleted runs after orderCompleted is true.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.SubstitutionsAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View Model for users creating an order.
 */
internal class CreateOrderViewModel @Inject constructor(
    private val checkout: Checkout,
    private val inAuthFraudService: InAuthFraudService,
    private val checkoutHost: CheckoutHost,
    private val checkoutServiceInteractor: CheckoutServiceInteractor,
    private val lafSelectors: LAFSelectors,
    private val quoteItemHelper: QuoteItemHelper,
    private val legacyCreateOrderServiceManager: LegacyCreateOrderServiceManager,
    private val banner: TaltelinBanner,
    private val clickListCheckout: ClickListCheckout,
    private val substitutionsAnalyticsManager: SubstitutionsAnalyticsManager
) : ViewModel() {

    /**
     * Set by setLoadingState from the animation speed; when false, a success path calls
     * animationCompleted itself because no animation will finish to trigger it.
     */
    @VisibleForTesting
    var animationsEnabled = true
    /**
     * Becomes true only on a success result and gates animationCompleted, so a call made before
     * the order succeeds does nothing.
     */
    @VisibleForTesting
    var orderCompleted = false

    /**
     * Receives first the Loading state from setLoadingState and later at most one Error. Because
     * postValue hands values to the main thread, a quick Error can replace a Loading value the
     * observer never received.
     */
    private val _createOrderLiveData = MutableLiveData<CreateOrderData>()
    /**
     * Carries the destination chosen in handleButtonAction for an error the screen cannot recover
     * from.
     */
    private val _errorNavigationLiveData = SingleLiveEvent<NavigationLocation>()

    /**
     * Live data holding the loading or error state of order creation.
     */
    internal val createOrderLiveData: LiveData<CreateOrderData> = _createOrderLiveData

    /**
     * Indicates if and where we should navigate to if the user encounters an error that cannot be resolved.
     */
    internal val errorNavigationLiveData: LiveData<NavigationLocation> = _errorNavigationLiveData

    /**
     * Loading describes the in-progress screen and Error describes a failure screen; the view
     * tells them apart by subtype.
     */
    internal sealed class CreateOrderData {
        /**
         * fileName is null when animations are off, which the view can use to skip the animation
         * file.
         */
        data class Loading(
            val fileName: StringResult?,
            val title: StringResult,
            val adaTitle: StringResult
        ) : CreateOrderData()

        data class Error(
            val title: StringResult,
            val description: StringResult,
            val buttonAction: CreateOrderErrorButtonAction
        ) : CreateOrderData()
    }

    /**
     * Pairs button text with the action that handleButtonAction later turns into a navigation
     * location.
     */
    data class CreateOrderErrorButton(
        val buttonText: StringResult,
        val buttonAction: CreateOrderErrorButtonAction
    )

    /**
     * Actions the error button can trigger.
     */
    enum class CreateOrderErrorButtonAction {
        /**
         * Each value maps one-to-one onto a NavigationLocation in handleButtonAction.
         */
        BACK_TO_CART,
        BACK_TO_ORDER_REVIEW,
        BACK_TO_SCHEDULING
    }

    /**
     * Enum holding all possible navigation locations when an error occurs.
     */
    internal enum class NavigationLocation {
        /**
         * CLOSE_CHECKOUT has no matching button action and is reached only when handleButtonAction
         * gets null.
         */
        CART,
        ORDER_REVIEW,
        SCHEDULING,
        CLOSE_CHECKOUT
    }

    /**
     * Attempt to create a new order, or calculate the changes of a modified one.
     */
    fun createOrCalculateOrder(animationSpeed: Float) {
        // The analytics event and loading state come first, so the screen shows the loading
        // content before any network result can post an error.
        viewModelScope.launch {
            substitutionsAnalyticsManager.fireSubScreenLoadedEvent()
            // Any positive speed turns animations on. For example, 1.0F gives a Loading with a
            // file name, while 0F gives a null file name and makes success advance immediately.
            setLoadingState(animationSpeed > 0F)
            // The modifiable check comes first, so a modifiable basket is recalculated whatever
            // its checkout type.
            if (checkout.basketType == BasketType.MODIFIABLE) {
                calculateModifyOrder()
            } else if (shouldUseCheckoutV2()) {
                createOrder()
            } else {
                legacyCheckoutCreateOrder()
            }
        }
    }

    /**
     * Handle a button action based on what type of error the user encountered while creating an order.
     */
    fun handleButtonAction(buttonAction: CreateOrderErrorButtonAction?) {
        // The analytics event fires for every action, including null.
        substitutionsAnalyticsManager.fireNavigateBackOnError()
        // A null action falls into else and closes checkout; for example, handleButtonAction(null)
        // posts CLOSE_CHECKOUT.
        when (buttonAction) {
            CreateOrderErrorButtonAction.BACK_TO_CART -> _errorNavigationLiveData.postValue(NavigationLocation.CART)
            CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW ->
                _errorNavigationLiveData.postValue(NavigationLocation.ORDER_REVIEW)
            CreateOrderErrorButtonAction.BACK_TO_SCHEDULING ->
                _errorNavigationLiveData.postValue(NavigationLocation.SCHEDULING)
            else -> _errorNavigationLiveData.postValue(NavigationLocation.CLOSE_CHECKOUT)
        }
    }

    /**
     * When the success animation completes, advance to the next screen.
     */
    fun animationCompleted() {
        if (orderCompleted) {
            // Reached either when the view reports that its success animation has ended or
            // directly from a success path when animations are off.
            checkoutHost.moveToStep(CheckoutStep.PLACE_ORDER)
        }
    }

    /**
     * Move back to the scheduling screen.
     */
    fun returnToScheduling() {
        checkoutHost.moveToPreviousStep()
    }

    /**
     * Check if the order entering the Checkout flow is a modify order.
     */
    fun isModifyOrderFlow() = checkout.basketType == BasketType.MODIFIABLE

    private fun calculateModifyOrder() {
        // Each path launches its own coroutine in viewModelScope, so the work is cancelled if the
        // ViewModel is cleared mid-request.
        viewModelScope.launch {
            val calculateModifyStatus = checkoutServiceInteractor.calculateModifyOrder()
            if (calculateModifyStatus == CheckoutServiceInteractor.CalculateModifyStatus.Success) {
                // The flag is set before the direct animationCompleted call so that call passes
                // its orderCompleted check. Unlike the create paths, this success sends no fraud
                // logs.
                orderCompleted = true
                if (!animationsEnabled) {
                    animationCompleted()
                }
            } else if (calculateModifyStatus is CheckoutServiceInteractor.CalculateModifyStatus.Error) {
                // Every branch except item fallout sends the user back to order review. The title
                // comes from the error type, and the body prefers the service's own message where
                // one is given.
                when (calculateModifyStatus.errorType) {
                    CheckoutServiceInteractor.CalculateModifyErrorType.PROMISING_FALLOUT ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.modify_order_promise_fallout_error_title),
                                Resource(R.string.modify_order_promise_fallout_error_body),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.MODIFY_GENERAL_ERROR ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.modify_order_promise_fallout_error_title),
                                getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.ALCOHOL_NA_FOR_ADDRESS ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.alcohol_restrictions_title),
                                calculateModifyStatus.serviceError ?: getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.ALCOHOL_QTY_EXCEEDED ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.modify_order_ic_alcohol_limit_exceeded_title),
                                calculateModifyStatus.serviceError ?: getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.ALL_ITEMS_EXCLUDED ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.checkout_unavailable_items_title),
                                calculateModifyStatus.serviceError ?: getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.CART_QTY_LMT_EXCEEDED ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.modify_order_ic_cart_limit_exceeded_title),
                                calculateModifyStatus.serviceError ?: getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                            )
                        )
                    CheckoutServiceInteractor.CalculateModifyErrorType.MODIFY_ITEM_FALLOUT ->
                        if (checkout.hasItemFallout()) {
                            checkoutHost.moveToStep(CheckoutStep.ITEM_FALLOUT)
                        } else {
                            _createOrderLiveData.postValue(
                                CreateOrderData.Error(
                                    Resource(R.string.modify_order_error_title),
                                    Resource(R.string.modify_order_promise_fallout_error_body),
                                    CreateOrderErrorButtonAction.BACK_TO_ORDER_REVIEW
                                )
                            )
                        }
                }
            }
        }
    }

    private fun createOrder() {
        viewModelScope.launch {
            val createOrderStatus = checkoutServiceInteractor.createOrder()
            if (createOrderStatus == CheckoutServiceInteractor.CreateOrderStatus.Success) {
                // The flag is set before the fraud logs are sent and before the direct completion
                // call, so a PLACE_ORDER move always sees a completed order.
                orderCompleted = true
                // Fraud logs use the orderId held on the checkout after a successful create.
                inAuthFraudService.sendLogs(checkout.orderId)
                if (!animationsEnabled) {
                    animationCompleted()
                }
            } else if (createOrderStatus is CheckoutServiceInteractor.CreateOrderStatus.Error) {
                // All create errors send the user back to scheduling.
                when (createOrderStatus.errorType) {
                    CheckoutServiceInteractor.CreateOrderErrorType.CREATE_GENERAL_ERROR ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.generic_error_title),
                                getGenericErrorBody(),
                                CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
                            )
                        )
                    CheckoutServiceInteractor.CreateOrderErrorType.CREATE_PROMISE_EXPIRED ->
                        _createOrderLiveData.postValue(
                            CreateOrderData.Error(
                                Resource(R.string.create_order_promise_expired_title),
                                Resource(R.string.create_order_promise_expired_body),
                                CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
                            )
                        )
                    CheckoutServiceInteractor.CreateOrderErrorType.CREATE_ORDER_ITEM_FALLOUT ->
                        if (checkout.hasItemFallout()) {
                            checkoutHost.moveToStep(CheckoutStep.ITEM_FALLOUT)
                        } else {
                            _createOrderLiveData.postValue(
                                CreateOrderData.Error(
                                    Resource(R.string.generic_error_title),
                                    getGenericErrorBody(),
                                    CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
                                )
                            )
                        }
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun legacyCheckoutCreateOrder() {
        viewModelScope.launch {
            // The when is exhaustive over CreateOrderState, so every legacy result either
            // navigates, posts an error or completes.
            when (legacyCreateOrderServiceManager.createDraftOrder()) {
                LegacyCreateOrderServiceManager.CreateOrderState.SUCCESS -> {
                    orderCompleted = true
                    inAuthFraudService.sendLogs(checkout.orderId)
                    if (!animationsEnabled) {
                        animationCompleted()
                    }
                }
                // An address error is the only legacy case that returns to the cart.
                LegacyCreateOrderServiceManager.CreateOrderState.ADDRESS_ERROR ->
                    _createOrderLiveData.postValue(
                        CreateOrderData.Error(
                            Resource(R.string.can_not_deliver_dialog_title),
                            Resource(R.string.delivery_not_available_store_not_available_pickup_not_available),
                            CreateOrderErrorButtonAction.BACK_TO_CART
                        )
                    )
                LegacyCreateOrderServiceManager.CreateOrderState.ITEM_FALLOUT -> {
                    // Unlike the other two paths, this moves to the fallout step without checking
                    // checkout.hasItemFallout().
                    checkoutHost.moveToStep(CheckoutStep.ITEM_FALLOUT)
                }
                LegacyCreateOrderServiceManager.CreateOrderState.PRICE_CHANGE -> {
                    checkoutHost.moveToStep(CheckoutStep.PRICE_CHANGE)
                    // Fraud logs are sent after moving to the price-change step, since an order id
                    // exists at that point.
                    inAuthFraudService.sendLogs(checkout.orderId)
                }
                LegacyCreateOrderServiceManager.CreateOrderState.PROMISE_EXPIRED ->
                    _createOrderLiveData.postValue(
                        CreateOrderData.Error(
                            Resource(R.string.create_order_promise_expired_title),
                            Resource(R.string.create_order_promise_expired_body),
                            CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
                        )
                    )
                LegacyCreateOrderServiceManager.CreateOrderState.ERROR,
                LegacyCreateOrderServiceManager.CreateOrderState.NETWORK_ERROR -> {
                    // Service-supplied title and body are used when present, each falling back on
                    // its own. For example, a null title with body "X" gives the generic title
                    // with Literal("X").
                    _createOrderLiveData.postValue(
                        CreateOrderData.Error(
                            clickListCheckout.createOrderErrorTitle?.let { Literal(it) }
                                ?: Resource(R.string.generic_error_title),
                            clickListCheckout.createOrderErrorBody?.let { Literal(it) } ?: getGenericErrorBody(),
                            CreateOrderErrorButtonAction.BACK_TO_SCHEDULING
                        )
                    )
                }
            }
        }
    }

    /**
     * PICKUP and DELIVERY read the selected quote option's items, which may be null. SHIP gathers
     * each shipping option's items into one list in option order. Because the when has no else, a
     * new CheckoutType value needs a branch here.
     */
    private suspend fun getCartItems(): List<CartItem> {
        return when (checkout.checkoutType) {
            CheckoutType.PICKUP, CheckoutType.DELIVERY -> {
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    checkout.selectedQuoteOption?.items,
                    checkout.checkoutType
                )
            }
            CheckoutType.SHIP -> {
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    mutableListOf<Items>().apply {
                        checkout.shippingOptions.forEach {
                            add(it.items)
                        }
                    },
                    checkout.checkoutType
                )
            }
        }
    }

    private fun shouldUseCheckoutV2() = when (checkout.checkoutType) {
        // Any checkout type other than SHIP uses the interactor-based create path.
        CheckoutType.SHIP -> false
        else -> true
    }

    private fun setLoadingState(showLoadingAnimation: Boolean) {
        // Stored here so that the later success paths know whether to wait for the animation.
        animationsEnabled = showLoadingAnimation
        // The bottom bar is hidden while the order is in progress, and the host title changes to
        // match the modify or create flow.
        checkoutHost.showOrHideBottomBar(false)
        if (checkout.basketType == BasketType.MODIFIABLE) {
            checkoutHost.setTitleText(Resource(R.string.cart_review_creating_modify_order))
        } else {
            checkoutHost.setTitleText(Resource(R.string.cart_review_creating_order))
        }
        // Posted with postValue, like every other state on this LiveData.
        _createOrderLiveData.postValue(buildAnimationData(showLoadingAnimation))
    }

    /**
     * Title and accessibility title use modify-specific text for modifiable baskets; otherwise the
     * modality's display name is formatted in, for example the pickup name for a PICKUP checkout.
     */
    private fun buildAnimationData(showLottieAnimation: Boolean): CreateOrderData.Loading {
        val animationTitle: StringResult = if (checkout.basketType == BasketType.MODIFIABLE) {
            Resource(R.string.creating_modify_order)
        } else {
            Formatted(
                R.string.placing_order_loading_text,
                listOf(checkout.checkoutType.toModalityType().displayName)
            )
        }
        val animationAdaTitle: StringResult = if (checkout.basketType == BasketType.MODIFIABLE) {
            Resource(R.string.creating_modify_order_ada_loading_text)
        } else {
            Formatted(
                R.string.placing_order_ada_loading_text,
                listOf(checkout.checkoutType.toModalityType().displayName)
            )
        }
        val animationPath = if (showLottieAnimation) {
            // Picks the loading animation file name by checkout type; with no else branch, a new
            // CheckoutType must add its own file here.
            when (checkout.checkoutType) {
                CheckoutType.PICKUP -> Resource(R.string.pickup_lottie_loading_file_name)
                CheckoutType.DELIVERY -> Resource(R.string.delivery_lottie_loading_file_name)
                CheckoutType.SHIP -> Resource(R.string.ship_lottie_loading_file_name)
            }
        } else {
            null
        }
        return CreateOrderData.Loading(
            animationPath,
            animationTitle,
            animationAdaTitle
        )
    }

    /**
     * Modifiable baskets get a body without a phone number. Otherwise the number depends on
     * lafSelectors.closeToStore(): false uses the e-commerce support phone, and true uses the
     * store support phone.
     */
    private fun getGenericErrorBody(): StringResult {
        return if (checkout.basketType == BasketType.MODIFIABLE) {
            Resource(R.string.modify_order_error_body)
        } else if (!lafSelectors.closeToStore()) {
            Formatted(R.string.generic_error_with_phone_number, banner.eCommerceSupportPhone)
        } else {
            Formatted(R.string.generic_error_with_phone_number, banner.supportPhone)
        }
    }
}
