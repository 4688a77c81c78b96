/*
 * Runs the order-complete step of checkout. It submits the order by one of three paths, then turns
 * the result into one-shot events that the screen observes. initViewModelAndPreformRelease picks
 * submitOrder, submitModify or submitLegacyOrder from the shared Checkout's flags and basket type.
 * Each path resolves the ordered items, calls its service, and routes to handleSuccessResponse or
 * an error handler, which post OrderSuccessInformation or OrderErrorInformation. initViewModel
 * must run first so that the host's checkout button clicks reach checkoutButtonObserver, and
 * onCleared detaches that observer again.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.definitions.Payment
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.BasketType.FULFILLABLE
import com.taltelin.mobile.cart.BasketType.MODIFIABLE
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutOrderCompleteWarning
import com.taltelin.mobile.checkout.CheckoutSamplerIoLink
import com.taltelin.mobile.checkout.CheckoutSurveyLink
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.domain.toMultiLineFormat
import com.taltelin.mobile.checkout.impl.interactors.ReleaseOrderManager
import com.taltelin.mobile.checkout.impl.interactors.UpdateCheckoutServiceManager
import com.taltelin.mobile.checkout.impl.interactors.UpdateCheckoutServiceManager.SubmitResponse
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticManager
import com.taltelin.mobile.checkout.impl.ui.completedorder.analytics.OrderCompleteAnalyticsEvent
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.provider.domain.ReleaseOrderResult
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.events.supportgroup.UpdateSupportGroupEvent
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.home.common.view.ReviewManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected Checkout and ClickListCheckout hold mutable checkout state shared with the rest of
 * checkout. This class reads basket type, checkout type and promise from them, and writes the
 * selected quote option, order id and order result back.
 */
public class OrderCompleteViewModel @Inject constructor(
    private val releaseOrderManager: ReleaseOrderManager,
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val configurationManager: ConfigurationManager,
    private val orderCompleteAnalyticManager: OrderCompleteAnalyticManager,
    private val checkoutHost: CheckoutHost,
    private val banner: TaltelinBanner,
    private val reviewManager: ReviewManager,
    private val ebtUtil: EBTUtil,
    private val quoteItemHelper: QuoteItemHelper,
    private val updateCheckoutServiceManager: UpdateCheckoutServiceManager,
    private val preferenceManager: TaltelinPreferencesManager,
    private val lafSelectors: LAFSelectors,
    private val lafSetter: LAFSetter,
    private val flashSaleBasket: FlashSaleBasket,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) : ViewModel() {
    /**
     * HEADER_BLOCK and MSG_BLOCK are the keys getWarningMessage reads from the warning
     * configuration. BACK_TO_CART is the link text proceedToHomePage passes to navigateTo.
     */
    companion object {
        private const val HEADER_BLOCK = "HEADER"
        private const val MSG_BLOCK = "MSG"
        private const val UNKNOWN_ORDER_ID = "Unknown Order Id"
        private const val BACK_TO_CART = "Back to Cart"
        public const val MAX_NUMBER_OF_RETRIES = 1
    }

    /**
     * Each LiveData view's getter reads its private SingleLiveEvent at call time, so it is fine
     * that those fields are declared and initialised further down the class.
     */
    internal val orderSuccessInfoLiveData: LiveData<OrderSuccessInformation>
        get() = orderSuccessInformationLiveData

    internal val orderErrorInfoLiveData: LiveData<OrderErrorInformation>
        get() = orderErrorInformationLiveData

    internal val navigateAfterOrderLiveData: LiveData<OrderCompleteNavigationData>
        get() = navAfterOrderLiveData

    internal val addToCalendarLiveData: LiveData<CalendarDataWrapper>
        get() = _addToCalendarLiveData

    /**
     * Hides the total and attaches checkoutButtonObserver to the host's button-click LiveData with
     * observeForever. Because that observer has no lifecycle owner, it stays attached until
     * onCleared removes it. The method then records the page view and flags the review prompt.
     */
    public fun initViewModel() {
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        orderCompleteAnalyticManager.pageViewEvent()
        reviewManager.setShowReviewPrompt()
    }

    /**
     * A V2 checkout on a FULFILLABLE basket uses submitOrder. Any MODIFIABLE basket uses
     * submitModify, V2 or not. Everything else, including a non-V2 FULFILLABLE basket, uses
     * submitLegacyOrder. The work runs in viewModelScope, so it is cancelled if the ViewModel is
     * cleared mid-submit.
     */
    public fun initViewModelAndPreformRelease() {
        viewModelScope.launch {
            if (checkout.isV2CheckoutOrder && checkout.basketType == FULFILLABLE) {
                submitOrder()
            } else if (checkout.basketType == MODIFIABLE) {
                submitModify()
            } else {
                submitLegacyOrder()
            }
        }
    }

    /**
     * For a FULFILLABLE basket the ordered items come from quotes. SHIP passes one item list per
     * shipping option, while PICKUP and DELIVERY pass the selected quote option's items, which may
     * be null. Any other basket type reads the cart's items for the checkout's modality.
     */
    private suspend fun getCartItems() = if (checkout.basketType == FULFILLABLE) {
        when (checkout.checkoutType) {
            CheckoutType.SHIP -> {
                val multiQuoteResult = checkout.shippingOptions
                    .map { it.items }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    multiQuoteResult,
                    checkout.checkoutType
                )
            }
            CheckoutType.PICKUP, CheckoutType.DELIVERY -> {
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    checkout.selectedQuoteOption?.items,
                    checkout.checkoutType
                )
            }
        }
    } else {
        cartHelper.getCartItemList(checkout.checkoutType.toModalityType())
    }

    public fun moveToPreviousStep() {
        checkoutHost.moveToPreviousStepOfPlaceOrder()
    }

    /**
     * Fires the click analytic, then posts the number on phoneNumberClickedLiveData. navigateTo
     * reaches here for SUPPORT_PHONE, passing its link text as the number.
     */
    public fun phoneNumberClicked(phoneNumber: String) {
        orderCompleteAnalyticManager.firePhoneNumberClicked(phoneNumber)
        phoneNumberLiveData.postValue(phoneNumber)
    }

    /**
     * Hides the bottom bar for every target. SCHEDULING is the only target that stays inside
     * checkout: it clears the selected quote option and moves the host to the scheduling step,
     * posting no navigation event. All other targets post OrderCompleteNavigationData carrying the
     * page name for the current checkout type. For SUPPORT_PHONE, linkText must be the phone
     * number, since it is forwarded to phoneNumberClicked.
     */
    public fun navigateTo(navTo: OrderCompleteNavigation, linkText: String) {
        checkoutHost.showOrHideBottomBar(false)

        val scheduling = when (navTo) {
            OrderCompleteNavigation.SCHEDULING -> true
            OrderCompleteNavigation.DIGITAL_COUPONS -> {
                orderCompleteAnalyticManager.fireNavigateToFeatureEvent(linkText)
                false
            }
            OrderCompleteNavigation.PAST_PURCHASE -> {
                orderCompleteAnalyticManager.fireNavigateToFeatureEvent(linkText)
                false
            }
            OrderCompleteNavigation.SUPPORT_PHONE -> {
                phoneNumberClicked(linkText)
                false
            }
            OrderCompleteNavigation.HOME_PAGE -> {
                telemeter.record(UpdateSupportGroupEvent(InfraSupportGroup.None))
                orderCompleteAnalyticManager.fireBackToHomeEvent(linkText)
                false
            }
            else -> {
                false
            }
        }

        if (scheduling) {
            checkout.selectedQuoteOption = null
            checkoutHost.moveToStep(CheckoutStep.SCHEDULING)
        } else {
            // CART resets the telemetry support group to None here; HOME_PAGE already did so in
            // the when above.
            if (navTo == OrderCompleteNavigation.CART) {
                telemeter.record(UpdateSupportGroupEvent(InfraSupportGroup.None))
            }

            // isModify is true only for a MODIFIABLE basket, so the observer receives the
            // destination, the confirmation page name and whether this was an order edit.
            val orderCompleteNavigationData = OrderCompleteNavigationData(
                navLocation = navTo,
                pageName = pageName,
                isModify = checkout.basketType == MODIFIABLE
            )
            navAfterOrderLiveData.postValue(
                orderCompleteNavigationData
            )
        }
    }

    /**
     * Only PICKUP orders whose first promise selection has a window produce an event. The begin
     * and end texts are the slot's date text, a space and the time text, and they must match
     * "yyyy-MM-dd kk:mm" in Locale.US, where kk is the 1 to 24 hour field. parse is the
     * SimpleDateFormat's own, reached through apply. Any exception is caught and the method
     * returns without posting.
     */
    public fun addToCalendar() {
            try {
                if (checkout.checkoutType == CheckoutType.PICKUP) {
                    SimpleDateFormat("yyyy-MM-dd kk:mm", Locale.US).apply {
                        checkout.promise?.selections?.firstOrNull()?.window?.let {
                            val title = Formatted(
                                R.string.add_to_calendar_title,
                                banner.bannerKey
                            )

                            val address =
                                checkout.toMultiLineFormat(false)
                            orderCompleteAnalyticManager.fireAddToCalendarEvent()
                            val beginDateFormat =
                                it.timeSlotDateFormat + " " + it.timeSlotBeginTimeFormat
                            val endDateFormat =
                                it.timeSlotDateFormat + " " + it.timeSlotEndTimeFormat
                            // SimpleDateFormat.parse throws ParseException on text that does not
                            // match, and the outer catch absorbs it. Date.time is milliseconds
                            // since the epoch, stored as beginTime and endTime.
                            val startTime = parse(beginDateFormat)?.time
                            val endTime = parse(endDateFormat)?.time
                            if (startTime != null && endTime != null) {
                                val calendarData =
                                    CalendarDataWrapper(
                                        title,
                                        address,
                                        startTime,
                                        endTime
                                    )
                                _addToCalendarLiveData.postValue(calendarData)
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
            }
    }

    public fun fireSurveyLinkStartNavigateEvent() {
        orderCompleteAnalyticManager.fireSurveyLinkStartNavigateEvent()
    }

    public fun fireSamplerIoNavigationEvent(link: String, usageContext: String) {
        orderCompleteAnalyticManager.fireSamplerIoNavigationEvent(
            link,
            usageContext
        )
    }

    /**
     * The when is an expression with no else branch, so a new CheckoutType value will not compile
     * until a confirmation page is mapped here.
     */
    private val pageName: AnalyticsPageName
        get() = when (checkout.checkoutType) {
            CheckoutType.SHIP -> {
                AnalyticsPageName.Checkout.ShipOrderConfirmation
            }
            CheckoutType.PICKUP -> {
                AnalyticsPageName.Checkout.PickupOrderConfirmation
            }
            CheckoutType.DELIVERY -> {
                AnalyticsPageName.Checkout.DeliveryOrderConfirmation
            }
        }

    /**
     * Only CheckoutStep.ORDER_COMPLETE triggers onProceed; null and every other step are ignored.
     * It must be this same instance that is passed to both observeForever and removeObserver.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        when (it) {
            CheckoutStep.ORDER_COMPLETE -> onProceed()
            else -> {}
        }
    }

    /**
     * CreditCard is always present, Ebt is added when the order qualifies, and GiftCard is added
     * for V2 payment orders. sort() applies Payment.PaymentMethod's natural ordering, so the add
     * order does not matter. An EBT-eligible V2 order yields three entries; an order that is
     * neither yields only CreditCard.
     */
    private fun getAvailablePaymentMethods(): List<Payment.PaymentMethod> =
        buildList {
            if (ebtUtil.isOrderEligibleForEbtPayment()) add(Payment.PaymentMethod.Ebt)
            if (checkout.isV2PaymentOrder) {
                add(Payment.PaymentMethod.GiftCard)
            }
            add(Payment.PaymentMethod.CreditCard)
            sort()
        }

    /**
     * Passes the SNAP card's lvt when a card is present. A Failure clears the entered SNAP PIN and
     * posts an error, while any other non-Success response posts nothing. The temporary
     * modify-order header is cleared on both the early return and the normal finish. On success,
     * items are resolved and a ReleaseOrderResult is built with v2 = true from the returned id and
     * total.
     */
    private suspend fun submitModify() {
        val snapCard = checkout.snapCard
        val modifyOrderResponse = updateCheckoutServiceManager.submitModify(
            checkout.isV2PaymentOrder,
            snapCard?.snapDataForCard?.lvt
        )

        if (modifyOrderResponse !is SubmitResponse.Success) {
            if (modifyOrderResponse is SubmitResponse.Failure) {
                checkout.snapCard?.clearSnapPIN()
                handleErrorResponse(modifyOrderResponse)
            }
            lafSetter.clearTempModifyOrderLafHeader()
            return
        }

        val cartItemList = getCartItems()
        telemeter.record(
            OrderCompleteAnalyticsEvent.SubmitModifyOrder(
                cartItemList,
                cartHelper.getBasketId(MODIFIABLE),
                checkout,
                clickListCheckout
            )
        )
        val releaseOrderResult = ReleaseOrderResult(
            subOrderId = modifyOrderResponse.checkoutId,
            orderTotal = modifyOrderResponse.checkoutTotal,
            v2 = true
        )
        handleSuccessResponse(releaseOrderResult, cartItemList)
        lafSetter.clearTempModifyOrderLafHeader()
    }

    /**
     * True only for DELIVERY checkouts whose promise has a selection with that vendor id. PICKUP
     * or SHIP with such a selection, or a missing promise, gives false. It decides the extra
     * delivery step and the forget-something text.
     */
    private fun isOcadoDeliveryOrder(): Boolean {
        val deliverySelection =
            checkout.promise?.selections?.firstOrNull { it.vendor.id == "OC001" }
        return deliverySelection != null && checkout.checkoutType == CheckoutType.DELIVERY
    }

    /**
     * Pending cart updates are synced first, so the item list read next matches what is released.
     * Items come from the shipping options for SHIP, otherwise from the selected quote when one
     * exists, otherwise from the cart. On release failure, the exception and HTTP status go to the
     * legacy error handler and nothing else runs.
     */
    private suspend fun submitLegacyOrder() {
        cartHelper.syncCartIfThereIsUpdates()

        val cartItemList =
            if (checkout.checkoutType == CheckoutType.SHIP) {
                val multiQuoteResult = checkout.shippingOptions
                    .map { it.items }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    multiQuoteResult,
                    checkout.checkoutType
                )
            } else if (checkout.selectedQuoteOption != null) {
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    checkout.selectedQuoteOption?.items,
                    checkout.checkoutType
                )
            } else {
                cartHelper.getCartItemList(checkout.checkoutType.toModalityType())
            }

        // Both ids are read before release. quoteFirstCheckoutId keeps the pre-release orderId
        // after setOrderId below, and that value is what the purchase event logs.
        val multiQuoteFirstCheckoutId = clickListCheckout.selectedCardId
        val quoteFirstCheckoutId = checkout.orderId

        val submitModifyTransaction =
            releaseOrderManager.releaseOrderV6(multiQuoteFirstCheckoutId, quoteFirstCheckoutId)

        if (!submitModifyTransaction.isSuccess) {
            handleLegacyCheckoutErrorResponse(
                submitModifyTransaction.exception,
                submitModifyTransaction.httpStatusCode
            )
            return
        }

        val basketId = cartHelper.getBasketId(FULFILLABLE)
        orderCompleteAnalyticManager.fireSubmitOrderEvent(
            getCartItemsWithFlashSaleItems(cartItemList),
            basketId,
            getAvailablePaymentMethods()
        )

        // A returned sub-order id replaces the order id on the shared Checkout; without one, the
        // existing id stays.
        submitModifyTransaction.orderResult?.subOrderId?.let {
            checkout.setOrderId(it)
        }

        orderCompleteAnalyticManager.logFirebaseEcommercePurchaseEvent(cartItemList, quoteFirstCheckoutId, clickListCheckout.orderTotal)
        handleSuccessResponse(submitModifyTransaction.orderResult, cartItemList)
    }

    /**
     * Activates the order with the SNAP card's lvt, if any. Failure clears the SNAP PIN and posts
     * an error, and other non-Success responses end silently. The basket id and items are read
     * before handleSuccessResponse clears the cart, so the analytics describe the order that was
     * placed.
     */
    private suspend fun submitOrder() {
        val snapCard = checkout.snapCard
        val orderResponse = updateCheckoutServiceManager.activateOrder(
            snapCard?.snapDataForCard?.lvt
        )

        if (orderResponse !is SubmitResponse.Success) {
            if (orderResponse is SubmitResponse.Failure) {
                checkout.snapCard?.clearSnapPIN()
                handleErrorResponse(orderResponse)
            }
            return
        }

        val basketId = cartHelper.getBasketId(FULFILLABLE)
        val cartItemList =
            getCartItems()
        // The submit analytic gets the ordered items plus flash-sale items, while the purchase
        // event below gets only the ordered items.
        orderCompleteAnalyticManager.fireSubmitOrderEvent(
            getCartItemsWithFlashSaleItems(cartItemList),
            basketId,
            getAvailablePaymentMethods()
        )
        orderCompleteAnalyticManager.logFirebaseEcommercePurchaseEvent(cartItemList, orderResponse.checkoutId, orderResponse.checkoutTotal)
        val releaseOrderResult = ReleaseOrderResult(
            subOrderId = orderResponse.checkoutId,
            orderTotal = orderResponse.checkoutTotal,
            v2 = true
        )
        handleSuccessResponse(releaseOrderResult, cartItemList)
    }

    /**
     * The modify-mode preference is reset and the result stored first. The ordered items and the
     * flash-sale basket are cleared next, and only then is the cart re-read, so cartHasItems
     * reflects what remains after clearing. orderResult must not be null: requireNotNull throws
     * IllegalArgumentException, after clickListCheckout.orderResult has already been set.
     */
    private suspend fun handleSuccessResponse(orderResult: ReleaseOrderResult?, cartItems: List<CartItem>) {
        preferenceManager.setBoolean("ORDER_MODIFY_MODE", false)
        clickListCheckout.orderResult = orderResult
        clearCart(cartItems, requireNotNull(orderResult).v2)
        flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
        val cartHasItems = cartHelper.getCartItemList(null).isNotEmpty()

        // A MODIFIABLE basket always gets back_to_home. Otherwise a non-empty cart gets
        // checkout_back_to_cart and an empty one gets back_to_home. The same cartHasItems value
        // becomes backToCart below.
        val backToCartResourceText =
            if (checkout.basketType == MODIFIABLE) {
                Resource(R.string.back_to_home)
            } else if (cartHasItems) {
                Resource(R.string.checkout_back_to_cart)
            } else {
                Resource(R.string.back_to_home)
            }
        checkoutHost.setCheckoutButtonText(backToCartResourceText)
        checkoutHost.enableCheckoutButton(true)

        // The analytic reports the message part of the header/message pair, and fires only when
        // the warning configuration is present.
        getWarningMessage()?.let {
            orderCompleteAnalyticManager.fireWarningMessageShownAnalytic(
                it.second,
                checkout.checkoutType,
                cartItems
            )
        }

        // takeIf drops samplerIoLink for MODIFIABLE baskets; the survey link is passed for every
        // basket type.
        val orderSuccessInfo =
            OrderSuccessInformation(
                checkoutType = checkout.checkoutType,
                backToCart = cartHasItems,
                warning = getWarningMessage(),
                additionalInformation = buildAdditionalInfo(),
                surveyLink = configurationManager.getConfiguration(CheckoutSurveyLink).value,
                samplerIoLink = configurationManager.getConfiguration(CheckoutSamplerIoLink).value
                    .takeIf { checkout.basketType != MODIFIABLE },
                isV2Checkout = checkout.isV2CheckoutOrder
            )
        orderSuccessInformationLiveData.postValue(orderSuccessInfo)
    }

    /**
     * Reads the warning configuration as a keyed map, and a null configuration gives no warning. A
     * missing key becomes an empty string, so a configuration with only MSG yields a pair whose
     * header is empty.
     */
    private fun getWarningMessage(): Pair<String, String>? =
        configurationManager.getConfiguration(CheckoutOrderCompleteWarning).value?.run {
            val header = get(HEADER_BLOCK) ?: ""
            val msg = get(MSG_BLOCK) ?: ""
            Pair(header, msg)
        }

    /**
     * The body is the server message when present, else a generic text chosen by basket type, and
     * that body is what the analytic reports along with response code and endpoint. When both
     * title and message exist, the code picks the destination: CODE_1222 goes to CART_ERROR,
     * EXPIRED_PROMISE to SCHEDULING, and any other code to ORDER_REVIEW.
     */
    private fun handleErrorResponse(response: SubmitResponse.Failure) {
        val userFacingErrorMessage =
            response.message?.let { Literal(it) } ?: run {
                if (checkout.basketType == FULFILLABLE) {
                    Resource(R.string.checkout_generic_error_v2)
                } else {
                    Resource(R.string.checkout_modify_generic_error)
                }
            }
        orderCompleteAnalyticManager.fireErrorAnalytic(
            userFacingErrorMessage,
            response.responseCode,
            response.endpoint
        )

        if (response.title != null && response.message != null) {
            val errorCode = response.code
            var resourceText = Resource(
                when {
                    // For CODE_1222 the button label depends on basket type, while navLocation
                    // below is CART_ERROR either way.
                    errorCode == "CODE_1222" ->
                        if (checkout.basketType == FULFILLABLE) {
                            R.string.checkout_back_to_cart
                        } else {
                            R.string.back_to_order_review
                        }
                    errorCode == "EXPIRED_PROMISE" ->
                        R.string.back_to_scheduling
                    else -> R.string.back_to_payment
                }
            )

            var navLocation = when {
                errorCode == "CODE_1222" ->
                    OrderCompleteNavigation.CART_ERROR
                errorCode == "EXPIRED_PROMISE" ->
                    OrderCompleteNavigation.SCHEDULING
                else -> OrderCompleteNavigation.ORDER_REVIEW
            }

            orderErrorInformationLiveData.postValue(
                OrderErrorInformation(
                    Literal(response.title),
                    userFacingErrorMessage,
                    resourceText,
                    navLocation
                )
            )
        } else {
            // Without both a title and a message, a generic title is shown and the basket type
            // alone picks the route: FULFILLABLE goes to SCHEDULING, any other basket to
            // ORDER_REVIEW. For example, a modify failure with only a message shows that message
            // with the back-to-order-review button.
            val resourceText =
                if (checkout.basketType == FULFILLABLE) {
                    Resource(R.string.back_to_scheduling)
                } else {
                    Resource(R.string.back_to_order_review)
                }

            orderErrorInformationLiveData.postValue(
                OrderErrorInformation(
                    Resource(R.string.order_not_submitted_order_complete),
                    userFacingErrorMessage,
                    resourceText,
                    if (checkout.basketType == FULFILLABLE) {
                        OrderCompleteNavigation.SCHEDULING
                    } else {
                        OrderCompleteNavigation.ORDER_REVIEW
                    }
                )
            )
        }
    }

    /**
     * The exception's user-facing message is preferred; otherwise a generic text is chosen by
     * basket type. For example, a null exception on a FULFILLABLE basket yields
     * checkout_generic_error_v2. The analytic receives the HTTP status code with no endpoint.
     */
    private fun handleLegacyCheckoutErrorResponse(
        exception: ApplicationException?,
        errorCode: Int?
    ) {
        val userFacingErrorMessage = exception?.userFacingMessage?.let {
            Literal(it)
        } ?: run {
            if (checkout.basketType == FULFILLABLE) {
                Resource(R.string.checkout_generic_error_v2)
            } else {
                Resource(R.string.checkout_modify_generic_error)
            }
        }
        orderCompleteAnalyticManager.fireErrorAnalytic(
            userFacingErrorMessage,
            errorCode
        )
        handleError(userFacingErrorMessage)
    }

    /**
     * Always uses the generic not-submitted title and the back-to-scheduling button, and leaves
     * navLocation at the data class default, ORDER_REVIEW. A null message falls back to the
     * generic V2 error.
     */
    private fun handleError(userFacingErrorMessage: StringResult?) {
        val body = userFacingErrorMessage ?: Resource(R.string.checkout_generic_error_v2)

        orderErrorInformationLiveData.postValue(
            OrderErrorInformation(
                Resource(R.string.order_not_submitted_order_complete),
                body,
                Resource(R.string.back_to_scheduling)
            )
        )
    }

    /**
     * Only FULFILLABLE orders remove their items from the cart; a modify leaves the cart as it is.
     * The checkout button is disabled during removal and re-enabled after. Then a V2 order starts
     * a cart sync, while a legacy order refetches the basket.
     */
    private suspend fun clearCart(cartItems: List<CartItem>, v2: Boolean) {
        if (checkout.basketType != BasketType.FULFILLABLE) {
            return
        }
        checkoutHost.enableCheckoutButton(false)
        cartHelper.removeCartItemListFromCart(cartItems)
        checkoutHost.enableCheckoutButton(true)
        if (v2) {
            cartHelper.startSync()
        } else {
            cartHelper.getCartBasket()
        }
    }

    private fun onProceed() {
        proceedToHomePage()
    }

    /**
     * A MODIFIABLE basket always goes HOME. Otherwise the cart is read in a coroutine. Remaining
     * items route through navigateTo(CART), which hides the bottom bar, resets the support group
     * and posts navigation data, and an empty cart goes HOME.
     */
    public fun proceedToHomePage() {
        if (checkout.basketType != MODIFIABLE) {
            viewModelScope.launch {
                val items = cartHelper.getCartItemList(null)
                if (items.isNotEmpty()) {
                    navigateTo(OrderCompleteNavigation.CART, BACK_TO_CART)
                } else {
                    checkoutHost.moveToStep(CheckoutStep.HOME)
                }
            }
        } else {
            checkoutHost.moveToStep(CheckoutStep.HOME)
        }
    }

    /**
     * Like pageName, this when must cover every CheckoutType.
     */
    private fun buildAdditionalInfo() =
        when (checkout.checkoutType) {
            CheckoutType.SHIP -> buildShipAdditionalInfo()
            CheckoutType.PICKUP -> buildPickupAdditionalInfo()
            CheckoutType.DELIVERY -> buildDeliveryAdditionalInfo()
        }

    /**
     * Three fixed steps and all four accordions, using the non-delivery texts for the save-more
     * and forget-something accordions.
     */
    private fun buildPickupAdditionalInfo(): AdditionalInformation {
        val instructionHead = Resource(R.string.order_complete_next_steps)

        val instructionList = listOf(
            InstructionDetails(
                iconId = R.drawable.kds_icons_cell_phone,
                text = Resource(R.string.order_complete_pickup_first_step)
            ),
            InstructionDetails(
                iconId = R.drawable.kds_icons_pickup,
                text = Resource(R.string.order_complete_pickup_second_step)
            ),
            InstructionDetails(
                iconId = R.drawable.kds_icons_groceries,
                text = Resource(R.string.order_complete_pickup_third_step)
            )
        )

        val accordionDetailsList = listOf(
            buildSubstitutionsAccordion(),
            buildSaveEvenMoreAccordion(false),
            buildForgetSomethingAccordion(false),
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(
            instructionHead,
            instructionList,
            accordionDetailsList
        )
    }

    /**
     * The list is mutable because a step may be inserted. When isOcadoDeliveryOrder is true, the
     * vehicle step goes in at index 1, giving person-home, delivery, groceries; otherwise the two
     * entries stay as they are.
     */
    private fun buildDeliveryAdditionalInfo(): AdditionalInformation {
        val instructionHead = Resource(R.string.order_complete_next_steps)

        val instructionList = mutableListOf(
            InstructionDetails(
                iconId = R.drawable.kds_icons_person_home,
                text = Resource(R.string.be_at_your_delivery_location_during_the_drop_off_window)
            ),
            InstructionDetails(
                iconId = R.drawable.kds_icons_groceries,
                text = Resource(R.string.take_your_items_and_enjoy_your_day)
            )
        )

        if (isOcadoDeliveryOrder()) {
            instructionList.add(
                index = 1,
                InstructionDetails(
                    iconId = R.drawable.kds_icons_delivery,
                    text = Resource(R.string.look_out_for_taltelin_delivery_vehicle)
                )
            )
        }

        val accordionDetailsList = listOf(
            buildSubstitutionsAccordion(),
            buildSaveEvenMoreAccordion(true),
            buildForgetSomethingAccordion(true),
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(
            instructionHead,
            instructionList,
            accordionDetailsList
        )
    }

    /**
     * Ship orders get tracking and refund steps and only the customer-service accordion.
     */
    private fun buildShipAdditionalInfo(): AdditionalInformation {
        val instructionHead = Resource(R.string.ship_instructions_header)

        val instructionList = listOf(
            InstructionDetails(
                iconId = R.drawable.kds_icons_delivery,
                text = Resource(R.string.track_your_order)
            ),
            InstructionDetails(
                iconId = R.drawable.kds_icons_returns,
                text = Resource(R.string.begin_refund)
            )
        )

        val accordionDetailsList = listOf(
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(
            instructionHead,
            instructionList,
            accordionDetailsList
        )
    }

    private fun buildSubstitutionsAccordion(): AccordionDetails {
        val header = Resource(R.string.substitutions_header)

        val body = Resource(R.string.substitutions_body)

        return AccordionDetails(
            header = header,
            body = body
        )
    }

    /**
     * Only the body differs for delivery. The DIGITAL_COUPONS link makes navigateTo fire a feature
     * analytic and post navigation.
     */
    private fun buildSaveEvenMoreAccordion(isDeliveryOrder: Boolean): AccordionDetails {
        val header = Resource(R.string.save_even_more_title)

        val body = if (isDeliveryOrder) {
            Resource(R.string.save_even_more_body_delivery)
        } else {
            Resource(R.string.save_even_more_body)
        }

        val linkText =
            Resource(R.string.digital_coupons_link)

        return AccordionDetails(
            header = header,
            body = body,
            linkText = linkText,
            linkTo = OrderCompleteNavigation.DIGITAL_COUPONS
        )
    }

    /**
     * isOcadoDeliveryOrder is checked first and wins over isDeliveryOrder. For pickup both are
     * false, so the plain body is used.
     */
    private fun buildForgetSomethingAccordion(isDeliveryOrder: Boolean): AccordionDetails {
        val header = Resource(R.string.forget_something_header)

        val body = when {
            isOcadoDeliveryOrder() -> {
                Resource(R.string.forgot_something_body_ocado_delivery)
            }

            isDeliveryOrder -> {
                Resource(R.string.forget_something_body_delivery)
            }

            else -> {
                Resource(R.string.forget_something_body)
            }
        }

        val linkText = Resource(R.string.my_purchases_link)

        return AccordionDetails(
            header = header,
            body = body,
            linkText = linkText,
            linkTo = OrderCompleteNavigation.PAST_PURCHASE
        )
    }

    /**
     * One banner key gets its own formatted body and every other banner gets the common one, both
     * with the number inserted. The link text is the bare number, so passing it to navigateTo with
     * SUPPORT_PHONE hands the number to phoneNumberClicked.
     */
    private fun buildCustomerServiceAccordion(): AccordionDetails {
        val header = Resource(R.string.customer_service_header)
        val phoneNumber = supportPhoneNumber
        val body = if (banner.bannerKey == Banners.HARRISTEETER.bannerKey) {
            // The actual phone number will be inserted into the given string.
            Formatted(R.string.harris_teeter_customer_service_body, phoneNumber)
        } else {
            Formatted(R.string.customer_service_body, phoneNumber)
        }
        val phoneNumberLink = Literal(phoneNumber)

        return AccordionDetails(
            header = header,
            body = body,
            linkText = phoneNumberLink,
            linkTo = OrderCompleteNavigation.SUPPORT_PHONE
        )
    }

    /**
     * Evaluated on each read: the store phone when lafSelectors reports close to store, otherwise
     * the e-commerce phone.
     */
    public val supportPhoneNumber: String
        get() = if (lafSelectors.closeToStore()) {
            banner.supportPhone
        } else {
            banner.eCommerceSupportPhone
        }

    /**
     * Converts the modality's flash-sale items to CartItem and appends them without removing
     * duplicates.
     */
    private fun getCartItemsWithFlashSaleItems(cartItems: List<CartItem>) =
        cartItems + flashSaleBasket.getFlashSaleItems(checkout.checkoutType.toModalityType())
            .map { it.toCartItem(checkout.checkoutType.toModalityType()) }

    /**
     * SingleLiveEvent holders behind the LiveData views. They are posted from coroutines via
     * postValue, which delivers on the main thread.
     */
    private val orderSuccessInformationLiveData = SingleLiveEvent<OrderSuccessInformation>()
    private val orderErrorInformationLiveData = SingleLiveEvent<OrderErrorInformation>()
    private val phoneNumberLiveData = SingleLiveEvent<String>()
    private val navAfterOrderLiveData = SingleLiveEvent<OrderCompleteNavigationData>()
    private val _addToCalendarLiveData = SingleLiveEvent<CalendarDataWrapper>()
    /**
     * Initialised directly rather than through a getter, so it must stay below
     * phoneNumberLiveData.
     */
    internal val phoneNumberClickedLiveData: LiveData<String> = phoneNumberLiveData

    /**
     * Removes the observer added with observeForever in initViewModel. Nothing else detaches it,
     * so the host's LiveData would otherwise keep calling into this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    /**
     * warning is the header/message pair and is null when the warning is not configured;
     * samplerIoLink is null for modify orders.
     */
    public data class OrderSuccessInformation(
        val checkoutType: CheckoutType,
        val backToCart: Boolean,
        val warning: Pair<String, String>?,
        val additionalInformation: AdditionalInformation,
        val surveyLink: String?,
        val samplerIoLink: String?,
        val isV2Checkout: Boolean
    )

    /**
     * The legacy handleError path omits navLocation and relies on this ORDER_REVIEW default.
     */
    public data class OrderErrorInformation(
        val title: StringResult,
        val body: StringResult,
        val button: StringResult,
        val navLocation: OrderCompleteNavigation = OrderCompleteNavigation.ORDER_REVIEW
    )

    public data class AdditionalInformation(
        val instructionHead: StringResult,
        val instructionDetailsList: List<InstructionDetails>,
        val accordionDetailsList: List<AccordionDetails>
    )

    public data class InstructionDetails(
        @DrawableRes
        val iconId: Int,
        val text: StringResult,
        val linkText: String? = null,
        val linkTo: OrderCompleteNavigation? = null,
    )

    /**
     * Accordions without a link leave both linkText and linkTo null; the ones built here set both
     * or neither.
     */
    public data class AccordionDetails(
        val header: StringResult,
        val body: StringResult,
        val linkText: StringResult? = null,
        val linkTo: OrderCompleteNavigation? = null,
    )

    public data class OrderCompleteNavigationData(
        val navLocation: OrderCompleteNavigation,
        val pageName: AnalyticsPageName,
        val isModify: Boolean
    )

    /**
     * navigateTo and handleErrorResponse branch on these values. fromOrdinal maps by position, so
     * reordering or inserting entries changes what a stored ordinal means.
     */
    public enum class OrderCompleteNavigation {
        PAST_PURCHASE,
        DIGITAL_COUPONS,
        CART,
        HOME_PAGE,
        CART_ERROR,
        SCHEDULING,
        ORDER_REVIEW,
        SUPPORT_PHONE;

        companion object {
            /**
             * getOrNull returns null for a negative ordinal or one at or beyond the entry count,
             * such as 8 with the current eight values.
             */
            fun fromOrdinal(ordinal: Int) = values().getOrNull(ordinal)
        }
    }

    /**
     * address is the checkout's multi-line format with false passed to toMultiLineFormat.
     */
    public data class CalendarDataWrapper(
        val title: StringResult,
        val address: String,
        val beginTime: Long,
        val endTime: Long
    )
}
