package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import android.location.LocationManager
import android.os.Parcelable

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.LocationRequest
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutFlashSale
import com.taltelin.mobile.checkout.CheckoutTimeSlotMessage
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager.PromisingServiceResult
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager.QuotesServiceResult
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuote
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromiseStatus
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromisingErrorType
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteDateAdapterWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.Quote
import com.taltelin.mobile.checkout.model.QuoteAddressContract
import com.taltelin.mobile.checkout.model.QuoteDate
import com.taltelin.mobile.checkout.model.QuoteOption
import com.taltelin.mobile.checkout.model.Quotes
import com.taltelin.mobile.checkout.validators.invalidValuesFromDeliverySpecialInstructions
import com.taltelin.mobile.checkout.validators.isValidDeliverySpecialInstructions
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.uistates.FlashSaleVisibilityState
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState
import com.taltelin.mobile.location.LocationRequestRange
import com.taltelin.mobile.location.LocationUpdates
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.CrashlyticsLoggingEvents
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter

import java.math.BigDecimal
import java.time.format.TextStyle
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The [PickupQuotesViewModel] is responsible for displaying quotes for pickup stores.
 * For pickup scenarios the user must select a store to continue.
 *
 * @param quoteAndPromisingServiceManager                    Makes the quote/promising service call
 *                                                                      returns a set of filtered quotes
 * @param cartHelper                                                    For obtaining cart items
 * @param schedulingLiveData                                            Live data for schedule order related actions
 * @param configurationManager                                          Can be used retrieve configuration strings
 * @param schedulingAnalyticsManager                                    For logging analytic events
 * @param lafServiceManager                               Make the modality options call
 *                                                                      and returns a list of modality options
 * @param checkoutHost                                                  Used for interacting with the base host of checkout
 * @param taltelinBanner                                                 Used for interacting with the taltelin banner client
 * @param quoteItemHelper                                               For obtaining prices, quantities for gtin13s
 * @param lafSelectors                                         For interacting with the app's modality
 * @param contactInfoLiveData                                           Used to listen for contact info changes
 * @param telemeter                                                     telemeter instance
 * @param checkout                                                      [Checkout] instance
 * @param build debug toggle                                            The debug toggle
 * @param checkoutCouponClipper                                         Handles LZ coupon clipping operations for checkout.
 */
internal class PickupQuotesViewModel @Inject constructor(
    private val quoteAndPromisingServiceManager: QuotesAndPromisingServiceManager,
    val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData,
    private val configurationManager: ConfigurationManager,
    val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val lafServiceManager: LAFServiceManager,
    val checkoutHost: CheckoutHost,
    private val taltelinBanner: TaltelinBanner,
    private val quoteItemHelper: QuoteItemHelper,
    private val lafSelectors: LAFSelectors,
    private val contactInfoLiveData: ContactInfoLiveData,
    val telemeter: Telemeter,
    val checkout: Checkout,
    val flashSaleBasket: FlashSaleBasket,
    val build: Build,
    private val locationUpdates: LocationUpdates,
    private val locationManager: LocationManager,
    private val checkoutCouponClipper: CheckoutCouponClipper
) : ViewModel() {

    val pickupQuotesDataLD: LiveData<PickupQuotesData>
        get() = _pickupQuotesDataLD

    val schedulingStepLiveData: LiveData<SchedulingStep>
        get() = _schedulingStepLiveData

    internal val promptForDateOfBirthLiveData: LiveData<Boolean>
        get() = _promptForDateOfBirthLiveData

    internal val promisingErrorStateLiveData: LiveData<PromisingErrorType>
        get() = _promisingErrorStateLiveData

    internal val flashSaleVisibilityStateLiveData: LiveData<FlashSaleVisibilityState>
        get() = _flashSaleStateLiveData

    internal val orderLevelSpecialInstructionsErrors:
        StateFlow<OrderLevelSpecialInstructionsErrorsState>
        get() = _orderLevelSpecialInstructionsErrors

    val bannerKey: String
        get() = taltelinBanner.bannerKey

    val bannerName: String
        get() = taltelinBanner.displayText

    /**
     * Scheduling always starts at step one. The steps change only through `onProceed` and
     * `goBack`.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var schedulingStep: SchedulingStep = SchedulingStep.StepOne()

    private val _schedulingStepLiveData = MutableLiveData<SchedulingStep>()
    private val _promptForDateOfBirthLiveData = SingleLiveEvent<Boolean>()

    val _pickupQuotesDataLD: MutableLiveData<PickupQuotesData> =
        MutableLiveData<PickupQuotesData>()

    private val _promisingErrorStateLiveData =
        SingleLiveEvent<PromisingErrorType>()

    private val _flashSaleStateLiveData =
        SingleLiveEvent<FlashSaleVisibilityState>()

    private val _orderLevelSpecialInstructionsErrors =
        MutableStateFlow<OrderLevelSpecialInstructionsErrorsState>(
            OrderLevelSpecialInstructionsErrorsState.NoError
        )

    private var date: DateWrapper? = null
    private var dateSelectedIndex: Int? = null
    /**
     * This is set from the selected date and reported when a window is picked. It stays 0 until a
     * date is selected.
     */
    private var numberOfAvailableTimeSlots: Int = 0
    private var gotCoupons: Boolean = false

    /**
     * Used to determine if we should fire the analytics event for the selected date when a window is selected.
     */
    private var fireDateSelectedAnalytics: Boolean = false
    /**
     * This guards `getCartItems` against starting another load.
     */
    var quotesRunning: Boolean = false

    fun initViewModel(fromPage: FromPage? = null) {
        // Each init returns to step one and clears the previous special instructions and selected
        // option. An earlier visit's choice cannot then carry into this one.
        schedulingStep = SchedulingStep.StepOne()
        _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
        checkout.orderSpecialInstructions = null
        checkout.selectedQuoteOption = null
        schedulingAnalyticsManager.fireSchedulingLoadedEvent()

        fromPage?.let { fireStartCheckout(it) }
        checkoutHost.enableCheckoutButton(true)
        // `observeForever` is used because a ViewModel has no lifecycle owner. Observers added
        // this way stay until they are removed explicitly.
        contactInfoLiveData.contactInfoLiveData.observeForever(contactInfoObserver)
        schedulingLiveData.schedulingErrorLD.observeForever(schedulingErrorObserver)
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        // The date-of-birth check runs before the cart load starts. Both run in their own
        // coroutines.
        checkToShowDateOfBirth()
        getCartItems()
    }

    private fun fireStartCheckout(fromPage: FromPage) {
        viewModelScope.launch {
            val itemCount: Int = cartHelper.getCartCount(checkout.checkoutType.toModalityType())
            val totalCartCount: Int = cartHelper.getCartCount(null)

            cartHelper
                .getCartItemListRetryFlow(checkout.checkoutType.toModalityType())
                .collect {
                    // A failed cart result is rethrown here, inside the coroutine.
                    val cartItems: List<CartItem> = it
                    // The fallout count is the items of the other modalities.
                    schedulingAnalyticsManager.fireStartCheckoutEvent(
                        cartHelper.getBasketId(BasketType.FULFILLABLE),
                        cartItems,
                        totalCartCount - itemCount,
                        fromPage,
                        checkout.checkoutType
                    )
                }
        }
    }

    /**
     * Method to perform a call to the backend with the zip code, update the view on the left,
     *  update the map.
     *  It will either return:
     *    - A list of stores when the search was successful
     *    - An error when the search failed
     *  The quotes endpoint returns a full list of dates and times. The nearest date is rendered
     *   first with its window times, after that date is expanded other window times can be
     *   shown, and another date can be expanded. Another date cannot be expanded while one is
     *   already expanded.
     * @param zip the zip code to search with
     */
    fun searchZipCode(zip: String) {
        viewModelScope.launch {
            cartHelper
                .getCartItemListRetryFlow(checkout.checkoutType.toModalityType())
                .collect {
                    val cartItemList: List<CartItem> = it
                    checkCartForZeroQuantityAndLogError(cartItemList)

                    handleEnrichedQuotesAndOptions(
                        quotesResponse = getPickupQuotes(
                            checkoutAddress = QuoteAddressContract(postalCode = zip),
                            cartItemsList = cartItemList
                        ),
                        modalities = getModalityOptionsByZip(zip),
                        searchType = SearchType.ZIP
                    )
                }
        }
    }

    /**
     * Method to get user's current location and make a call to the backend with the current
     * location's lat and long values. The api call will:
     *  - modality options service call to get the modality options
     *  - quotes endpoint call to get the quotes for the modality options
     * update the view on the left, update the map or error state.
     *  It will either return:
     *    - A list of stores when the quotes service call success
     *    - An error with error text when the quotes service call fails
     */
    fun getQuotesForLocation() {
        _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
        // When the GPS provider is off, no location is requested and the zero state is shown.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            viewModelScope.launch {
                findCurrentLocation()
            }
        } else {
            _pickupQuotesDataLD.postValue(PickupQuotesData.ZeroState)
        }
    }

    fun updateNonCatalogItemInstructions(instruction: String) {
        checkout.orderSpecialInstructions = instruction
        val invalidValuesFromDeliverySpecialInstructions =
            (checkout.orderSpecialInstructions ?: "").invalidValuesFromDeliverySpecialInstructions()
        if (invalidValuesFromDeliverySpecialInstructions.isNotEmpty()) {
            // The plural count is the number of invalid values, and the values are joined with
            // spaces. For example, two invalid values "a" and "b" give count 2 and the text "a b".
            val errorStringParam: Quantity = Quantity(
                R.plurals.non_catalog_item_instructions_error,
                invalidValuesFromDeliverySpecialInstructions.size,
                invalidValuesFromDeliverySpecialInstructions.joinToString(" ")
            )
            _orderLevelSpecialInstructionsErrors.update {
                OrderLevelSpecialInstructionsErrorsState.Error(errorStringParam)
            }
        } else {
            _orderLevelSpecialInstructionsErrors.update {
                OrderLevelSpecialInstructionsErrorsState.NoError
            }
        }
        // Every edit re-checks whether the checkout button can be enabled.
        validateDataForContinue()
    }

    fun getCouponsForSelectedQuote() {
        // Coupons are clipped at most once per ViewModel. The checkout button stays disabled until
        // clipping finishes.
        if (!gotCoupons) {
            checkoutHost.enableCheckoutButton(false)
            viewModelScope.launch {
                // The flag is set at the start of the coroutine, before the suspending clip call.
                gotCoupons = true
                checkoutCouponClipper.clipMostRelevantCouponsForOrder()
                checkoutHost.enableCheckoutButton(true)
            }
        }
    }

    /**
     * Method to reset the scheduling step to the first step of scheduling
     *
     * @param reload a boolean used to determine if the page is being refreshed
     */
    fun goBack(reload: Boolean = false) {
        // A reload disables the button until quotes arrive. A user-initiated go-back fires the
        // change-time analytics and keeps the button enabled.
        if (reload) {
            checkoutHost.enableCheckoutButton(false)
        } else {
            schedulingAnalyticsManager.fireChangeTimeScenario()
            checkoutHost.enableCheckoutButton(true)
        }
        // The flash sale offer is hidden whenever scheduling returns to step one.
        _flashSaleStateLiveData.postValue(FlashSaleVisibilityState.Hidden)
        schedulingStep = SchedulingStep.StepOne(reload)
        _schedulingStepLiveData.postValue(schedulingStep)
    }

    /**
     * Method to set the user's date of birth within [Checkout]
     */
    fun setDateOfBirth(date: Date) {
        checkout.alcoholDateOfBirth = date
        schedulingAnalyticsManager.fireDateOfBirthEnteredEvent()
    }

    /**
     * Method to fire the toggle analytic for the given time group
     */
    fun fireToggleItScenario(
        timeGroup: TimeGroup,
        position: Int
    ) {
        schedulingAnalyticsManager.fireToggleItScenario(timeGroup, position)
    }

    /**
     * Method to triggered when the user tried to proceed through the next step.
     */
    fun onProceed() {
        when (schedulingStep) {
            is SchedulingStep.StepOne -> {
                // Step one can only advance with a selected quote option. Without one, the
                // no-time-slot state is posted and the step stays the same.
                checkout.selectedQuoteOption?.run {
                    // Step two carries whether the chosen option allows order instructions.
                    schedulingStep = SchedulingStep.StepTwo(this.isOrderInstructionsEligible)
                    _schedulingStepLiveData.postValue(schedulingStep)
                    if (configurationManager.getConfiguration(CheckoutFlashSale).isEnabled) {
                        viewModelScope.launch {
                            handleVendor(this@run.vendor.id, getCartItemGtin13s())
                        }
                    }
                } ?: _pickupQuotesDataLD.postValue(PickupQuotesData.NoTimeSlotSelectedState)
            }
            is SchedulingStep.StepTwo -> {
                _pickupQuotesDataLD.postValue(PickupQuotesData.LoadingStepTwo)
                viewModelScope.launch {
                    // The promise is awaited at once, so analytics run only after a promise was
                    // stored on the checkout.
                    val promise = async { createPromise() }
                    if (promise.await() == PromiseStatus.SUCCESS) {
                        viewModelScope.launch {
                            OnProceedContinueAction(this@PickupQuotesViewModel)(this)
                        }
                    } else {
                        _promisingErrorStateLiveData.postValue(PromisingErrorType.GENERIC_ERROR)
                        // A failed promise clears the flash sale basket for this modality, as well
                        // as showing the generic error.
                        flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
                    }
                }
            }
        }
    }

    /**
     * The cast relies on the standard library's `map` returning an `ArrayList`.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun getCartItemGtin13s(): ArrayList<String> =
        quoteItemHelper.getIncludedResolvedQuoteCartItems(
            checkout.selectedQuoteOption?.items,
            checkout.checkoutType
        ).map { item ->
            item.upc
        } as ArrayList<String>

    private fun handleVendor(vendorId: String, gtin13s: ArrayList<String>) {
        // Only this vendor id shows the flash sale offer. Any other vendor clears the flash sale
        // basket for this modality.
        if ("OC001" == vendorId) {
            _flashSaleStateLiveData.postValue(FlashSaleVisibilityState.Visible(gtin13s))
        } else {
            flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
        }
    }

    suspend fun fireContinueAnalytics() {
        schedulingAnalyticsManager.fireContinueCheckoutEvent()

        val cartItemsAnalyticsWrapperForSelectedQuote = quoteItemHelper
            .getCartItemsAnalyticsWrapperForSelectedQuote(
                checkout.selectedQuoteOption?.items,
                checkout.checkoutType
            )

        if (cartItemsAnalyticsWrapperForSelectedQuote.finalCartItemsTotal !=
            cartItemsAnalyticsWrapperForSelectedQuote.originalCartItemsTotal
        ) {

            telemeter.record(
                SchedulingAnalyticEvents.UpdateItemAvailabilityEvent(
                    AppPageName.CheckoutPickupFulfillment,
                    cartItemsAnalyticsWrapperForSelectedQuote,
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    checkout.checkoutType
                )
            )
        }
    }

    /**
     * Reloads the cart items when a retry error is posted by [SchedulingLiveData].
     */
    @VisibleForTesting
    internal val schedulingErrorObserver = Observer<SchedulingLiveData.SchedulingError> {
        handleError(it)
    }

    private fun handleError(error: SchedulingLiveData.SchedulingError) {
        if (error == SchedulingLiveData.SchedulingError.Retry) {
            getCartItems()
        }
    }

    private suspend fun findCurrentLocation() {
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequestRange.VERY_CLOSE.accuracy)
            .setFastestInterval(5 * 1000)
            .setInterval(LocationRequestRange.MEDIUM.interval)

        // Only the first location fix is used. Collection then ends, and no further updates
        // trigger searches.
        locationUpdates.locationFlow(locationRequest).take(1)
            .collect { location ->

                getQuotesForLocation(
                    Location(
                        location.latitude,
                        location.longitude
                    )
                )
            }
    }

    private fun getQuotesForLocation(location: Location) {
        viewModelScope.launch {
            cartHelper
                .getCartItemListRetryFlow(checkout.checkoutType.toModalityType())
                .collect {

                    val cartItemList: List<CartItem> = it
                    checkCartForZeroQuantityAndLogError(cartItemList)

                    handleEnrichedQuotesAndOptions(
                        quotesResponse = getPickupQuotes(
                            cartItemsList = cartItemList,
                            location = location
                        ),

                        modalities =
                            getModalityOptionsByLatLng(location),
                        searchType = SearchType.LOCATION
                    )
                }
        }
    }

    fun onDateSelected(date: DateWrapper, index: Int, fireAnalytics: Boolean) {
        this.date = date
        // The index is stored 1-based for analytics, so the first date is reported as 1. That also
        // matches the fallback used when no date was selected.
        this.dateSelectedIndex = index + 1
        this.numberOfAvailableTimeSlots = date.times.size
        this.fireDateSelectedAnalytics = fireAnalytics
    }

    fun onWindowSelected(quoteOption: EnrichedQuoteOption) {
        checkout.selectedQuoteOption = quoteOption
        checkoutHost.enableCheckoutButton(true)
        // `!= true` also covers a null option. Instructions are cleared whenever the newly chosen
        // option cannot take them.
        if (checkout.selectedQuoteOption?.isOrderInstructionsEligible != true) {
            checkout.orderSpecialInstructions = null
        }
        schedulingAnalyticsManager.firePickupFulfillmentSelectedAnalytics(
            basketId = cartHelper.getBasketId(checkout.basketType),
            fulfillmentTimeSlot = quoteOption.window.quoteOptionWindow.analyticsText(),
            numberOfAvailableTimeSlots = numberOfAvailableTimeSlots,
            remainingSpots = quoteOption.capacity,
            sameDayFlag = quoteOption.window.quoteOptionWindow.isSameDay(),
            loyalLevel = 0
        )
        // The total here is built from the selected option's items plus the flash sale regular
        // price. The load path instead uses the whole cart total.
        updateCheckoutTotal(quoteOption.items)
        if (fireDateSelectedAnalytics) {
            date?.let { timeGroup ->

                val timeSlotsExpanded = if (timeGroup.selected && timeGroup.times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                    timeGroup.times.size
                } else if (timeGroup.times.size <= INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                    timeGroup.times.size
                } else {
                    INITIAL_VISIBLE_TIME_SLOT_COUNT
                }

                schedulingAnalyticsManager.fireDateSelectedEvent(
                    index = dateSelectedIndex ?: 1,
                    slotsAvailable = timeGroup.times.size,
                    visibleSlots = timeSlotsExpanded,
                    fulfillmentTimeSlot = quoteOption.window.quoteOptionWindow.analyticsText()
                )
                // The date event fires once per `onDateSelected` call that asked for it. Later
                // window picks on the same date do not fire it again.
                this.fireDateSelectedAnalytics = false
            }
        }

        validateDataForContinue()
    }

    /**
     * Method to trigger the analytics event for view more times
     */
    fun onViewMoreTimesSelected() {
        schedulingAnalyticsManager.fireViewMoreTimesEvent()
    }

    /**
     * Method to trigger the analytics event for viewing the items
     */
    fun onViewItemsClicked() {
        schedulingAnalyticsManager.fireViewItems()
    }

    fun setCheckoutModality(
        modality: Modality,
        searchTerm: String,
        position: Int
    ) {
        // Store details are copied to the checkout before the modality change is attempted, and on
        // both paths.
        checkout.storeType = modality.storeDetails?.storeType ?: FacilityType.UNKNOWN
        checkout.storeAddress = modality.storeDetails?.address
        checkout.storeVanityName = modality.storeDetails?.vanityName
        val warningMessage = buildWarningMessage()

        // If the app's active modality is already pickup at the chosen store, the modality
        // service is not called. The current selector location is used as it is.
        if (lafSelectors.activeModalityType() == ModalityType.PICKUP &&
            modality.destination.locationId ==
            lafSelectors.divStore(ModalityType.PICKUP)
        ) {
            checkout.destinationLocation = lafSelectors.getLocation()
            val divStore: String = lafSelectors.divStore() ?: ""

            _pickupQuotesDataLD.postValue(
                PickupQuotesData.PickupQuotesStoreSelected(divStore, warningMessage)
            )
            return
        }

        viewModelScope.launch {
            val result =
                lafServiceManager.setActiveModality(
                    modality.destination,
                    ModalityType.PICKUP,
                    modality.source
                )
            if (result is ModalityResult.Modalities) {
                val currentModalityType = lafSelectors.activeModalityType()
                schedulingAnalyticsManager.fireStoreSelectedForPickup(
                    searchTerm,
                    position,
                    lafSelectors.storeNumber(currentModalityType) ?: ""
                )
                // The total is marked refreshing when the pickup store reported by the selectors
                // differs from the chosen store after the call.
                if (modality.destination.locationId !=
                    lafSelectors.divStore(ModalityType.PICKUP)
                ) {
                    checkoutHost.setTotal(CheckoutTotal.Refreshing)
                }

                if (!warningMessage.isNullOrBlank()) {
                    schedulingAnalyticsManager.fireDisplayWarning(warningMessage)
                }

                // The location and store are read only after `setActiveModality` returns, so they
                // reflect the result of that call.
                checkout.destinationLocation = lafSelectors.getLocation()
                val divStore: String = lafSelectors.divStore() ?: ""
                _pickupQuotesDataLD.postValue(
                    PickupQuotesData.PickupQuotesStoreSelected(divStore, warningMessage)
                )
            } else {
                // Any result other than `Modalities` leaves the checkout store fields set above
                // but reports FAILED_TO_UPDATE_MODALITY.
                _pickupQuotesDataLD.postValue(
                    PickupQuotesData.PickupQuotesError(
                        PickupQuotesErrorType.FAILED_TO_UPDATE_MODALITY
                    )
                )
            }
        }
    }

    fun onAlcoholRemoved() {
        getCartItems()
    }

    private fun updateCheckoutTotal(items: Items) {
        checkoutHost.setTotal(CheckoutTotal.Refreshing)
        viewModelScope.launch {
            val totalAmount: BigDecimal =
                quoteItemHelper.getIncludedResolvedQuoteCartTotal(
                    items,
                    checkout.checkoutType
                )
            val flashSaleTotal: BigDecimal = flashSaleBasket.getTotalRegularPriceValue(checkout.checkoutType.toModalityType())
            // Both totals are added as `BigDecimal` and converted to `Double` only at the end. For
            // example, 12.50 plus 3.25 gives 15.75.
            checkoutHost.setTotal(CheckoutTotal.Total(totalAmount.add(flashSaleTotal).toDouble()))
        }
    }

    /**
     * Method that updates the cart total on the bottom bar
     */
    fun updateCartTotal() {
        viewModelScope.launch {
            checkoutHost.setTotal(CheckoutTotal.Total(getCartTotal()))
        }
    }

    private fun getCartItems() {
        // A new load starts only when no earlier load has set `quotesRunning`. This keeps retries
        // and alcohol removal from stacking loads.
        if (!quotesRunning) {
            viewModelScope.launch {
                quotesRunning = true
                _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
                cartHelper
                    .getCartItemListRetryFlow(checkout.checkoutType.toModalityType())
                    .collect {
                        val cartItemList: List<CartItem> = it
                        checkCartForZeroQuantityAndLogError(cartItemList)

                        handleEnrichedQuotesAndOptions(
                            quotesResponse = getPickupQuotes(
                                cartItemsList = cartItemList,
                                location = lafSelectors.getLocation()
                            ),
                            modalities =
                                lafSelectors.getLocation()?.let { location ->
                                    getModalityOptionsByLatLng(location)
                                }
                        )
                    }
            }.invokeOnCompletion { quotesRunning = false }
        }
    }

    fun checkCartForZeroQuantityAndLogError(cartItemList: List<CartItem>) {
        var hasEncounteredZeroesQuantity = false
        for (item in cartItemList) {
            // Every zero-quantity item is logged before any throw, so the log lists all of them.
            if (item.cartQuantity == 0) {
                hasEncounteredZeroesQuantity = true
                telemeter.record(
                    CrashlyticsLoggingEvents.InformationalEvent(
                        "${item.upc} has a quantity of 0. itemFulfillment ${item.fulfillmentType}"
                    )
                )
            }
        }

        if (hasEncounteredZeroesQuantity) {
            val illegalStateException =
                IllegalStateException(
                    "An item in the cart has a quantity of 0 during checkout"
                )
            // Debug builds throw so the bad cart is noticed. Release builds record a non-fatal
            // event and carry on with the quotes call.
            if (build.isDebug()) {
                throw illegalStateException
            } else {
                telemeter.record(
                    ExceptionLoggingEvent.NonFatalExceptionEvent(
                        "An item in the cart has a quantity of 0 during checkout",
                        illegalStateException
                    )
                )
            }
        }
    }

    /**
     * Method that performs a request to the backend to get a list of quotes
     *  and logs the error analytics when the request fails.
     *
     * @param cartItemsList list of cart items
     */
    suspend fun getPickupQuotes(
        checkoutAddress: QuoteAddressContract? = null,
        cartItemsList: List<CartItem>,
        location: Location? = null
    ): QuotesServiceResult {
        val result =
            quoteAndPromisingServiceManager.getQuotes(
                location,
                checkoutAddress,
                cartItemsList,
                checkout.checkoutType
            )
        // Failures are logged here before the caller maps them to screen states.
        if (result is QuotesServiceResult.Failure) {
            logErrorAnalytics(result.endPoint, result.responseCode, result.reason, result.correlationId)
        }
        return result
    }

    suspend fun getModalityOptionsByLatLng(location: Location): List<Modality>? {
        val result = lafServiceManager
            .getModalityOptionsByLatLong(
                location.lat,
                location.lng,
                listOf(
                    checkout.checkoutType.toModalityType()
                )
            )
        // Any result that is not an options contract is treated as a failed call and becomes null.
        return when (result) {
            is ModalityOptionsResult.OptionsResponseContract -> result.modalities
            else -> null
        }
    }

    suspend fun getModalityOptionsByZip(zip: String): List<Modality>? {
        val result =

            lafServiceManager
                .getModalityOptionsByPostalCode(
                    zip,
                    listOf(
                        checkout.checkoutType.toModalityType()
                    )
                )
        return when (result) {
            is ModalityOptionsResult.OptionsResponseContract -> result.modalities
            else -> null
        }
    }

    /**
     * Methods that take the both the quotes of [quotesResponse] and [modalities] and enrich the
     * stores with the quote options information, select the selected store, and post the
     * value of [PickupQuotesData.PickupQuotes] to be observed by the fragment.
     * It also adds a [DateWrapper], and sets the first one as expanded and the remaining as
     * collapsed.
     *
     * If the required details either the quotes or modality option service calls
     * are null the post [PickupQuotesData.PickupQuotesError]
     *
     * @param quotesResponse The result of the quotes service call.
     * @param modalities List of [Modality] from the modality options service call.
     */
    fun handleEnrichedQuotesAndOptions(
        quotesResponse: QuotesServiceResult,
        modalities: List<Modality>?,
        searchType: SearchType? = null
    ) {
        val stores: ArrayList<StoreDetailsWrapper> = arrayListOf()
        val enrichedQuotes: ArrayList<QuoteDateAdapterWrapper> = arrayListOf()
        when (quotesResponse) {
            is QuotesServiceResult.Success -> {
                val quotes = quotesResponse.quotes
                // Null quotes or null modalities mean a call failed outright. A search reports
                // SEARCH_FAILED, and the initial load reports INITIAL_LOADING_FAILED.
                if (quotes == null || modalities == null) {
                    when (searchType) {
                        SearchType.ZIP, SearchType.LOCATION ->
                            PickupQuotesErrorType.SEARCH_FAILED
                        null -> PickupQuotesErrorType.INITIAL_LOADING_FAILED
                    }.let { postErrorState(it) }

                    return
                }

                if (modalities.isEmpty() || quotes.quotes.isEmpty()) {
                    when (searchType) {
                        SearchType.ZIP ->
                            postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_ZIP)
                        SearchType.LOCATION ->
                            postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                        // On the initial load, having no quotes at all is a zero state rather than
                        // an error. Quotes without any stores report no stores found.
                        null -> {
                            if (quotes.quotes.isEmpty()) {
                                postZeroState()
                            } else {
                                postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                            }
                        }
                    }

                    return
                }

                // Enrich, and consolidate all the quotes with all the quote options.
                val enrichedConsolidatedQuotes = enrichAndConsolidateQuotes(quotes, modalities)
                // This is empty when no quote's store id matches any modality location id. Debug
                // builds throw so the mismatch is seen at once. Release builds log a non-fatal
                // event and show a no-stores error.
                if (enrichedConsolidatedQuotes.isEmpty()) {
                    val illegalStateException =
                        IllegalStateException("Mismatch between quotes and modality options service")
                    if (build.isDebug()) {
                        throw illegalStateException
                    } else {
                        telemeter.record(
                            ExceptionLoggingEvent.NonFatalExceptionEvent(
                                "Mismatch between quotes and modality options service",
                                illegalStateException
                            )
                        )
                    }
                    when (searchType) {
                        SearchType.ZIP ->
                            PickupQuotesErrorType.NO_STORES_FOUND_ZIP
                        SearchType.LOCATION ->
                            PickupQuotesErrorType.NO_STORES_FOUND_LOCATION

                        null -> PickupQuotesErrorType.NO_STORES_FOUND_LOCATION
                    }.let { postErrorState(it) }

                    return
                }

                // The currently selected store goes first, followed by the other stores.
                var hasSelectedBeenSet = false
                val sortedModalities = arrayListOf<Modality>()
                modalities.forEach {
                    if (
                        it.destination.locationId ==
                        lafSelectors.divStore(checkout.checkoutType.toModalityType())
                    ) {
                        // The current store is moved to index 0. If more than one modality
                        // matched, the last match would end up first.
                        sortedModalities.add(0, it)
                    } else {
                        sortedModalities.add(it)
                    }
                }

                // Process all the data.
                sortedModalities.forEach { modality ->
                    // Skip modality option if there is no quote options. ex: not in delivery range.
                    val enrichedQuote = enrichedConsolidatedQuotes[modality.destination.locationId]
                    enrichedQuote?.let {
                        // Only the first modality that has quotes is marked selected. That is the
                        // current store when it has quotes; otherwise it is the next store in
                        // order that does.
                        val storeDetailsWrapper = StoreDetailsWrapper(
                            !hasSelectedBeenSet,
                            modality,
                            taltelinBanner.bannerKey
                        )
                        hasSelectedBeenSet = true
                        stores.add(storeDetailsWrapper)
                        // This check is only reached once at least one store has quotes. A missing
                        // map or a missing entry for a store with quotes throws.
                        val daysByStoreId = quotes.daysByStoreId
                            ?: throw IllegalStateException("Pickup Quotes response requires dayByStoreId map")
                        daysByStoreId[modality.destination.locationId]?.run {
                            val quoteOptionsDateToTime =
                                buildQuoteOptionsDateToTimes(
                                    enrichedQuote,
                                    this
                                )
                            val quoteDateAdapterWrapper =
                                QuoteDateAdapterWrapper(
                                    modality.locationId,
                                    quoteOptionsDateToTime
                                )
                            enrichedQuotes.add(quoteDateAdapterWrapper)
                        }
                            ?: throw IllegalStateException(
                                "No days provided for ${modality.destination.locationId}"
                            )
                    }
                }

                _pickupQuotesDataLD.postValue(PickupQuotesData.PickupQuotes(stores, enrichedQuotes))
                checkoutHost.enableCheckoutButton(true)
                // After quotes load, the bottom bar shows the full cart total plus flash sale. No
                // option is selected yet.
                viewModelScope.launch {
                    checkoutHost.setTotal(CheckoutTotal.Total(getCartTotal()))
                }
            }

            is QuotesServiceResult.Failure ->
                if (quotesResponse.code == NO_ITEMS_AVAILABLE) {
                    postErrorState(PickupQuotesErrorType.NO_ITEMS_AVAILABLE)
                } else if (quotesResponse.code == NO_TIMESLOTS_AVAILABLE) {
                    postZeroState()
                } else {
                    if (searchType == SearchType.ZIP) {
                        if (quotesResponse.code == INVALID_ADDRESS) {
                            postErrorState(PickupQuotesErrorType.INVALID_ZIP)
                        } else {
                            postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_ZIP)
                        }
                    } else if (searchType == SearchType.LOCATION) {
                        postErrorState(PickupQuotesErrorType.SEARCH_FAILED)
                    } else {
                        postErrorState(PickupQuotesErrorType.INITIAL_LOADING_FAILED)
                    }
                }
            is QuotesServiceResult.NetworkError -> {
                // A network error always reports INITIAL_LOADING_FAILED, whatever the search type.
                postErrorState(PickupQuotesErrorType.INITIAL_LOADING_FAILED)
            }
        }
    }

    private fun logErrorAnalytics(endPoint: String, responseCode: Int, reason: String, corrId: String? = null) {
        // The class is taken from the first digit of the code. For example, 404 is recorded as a
        // user-constraint error and 500 as a customer-facing service error.
        if (responseCode.toString().first() == '4') { // 4XX Errors
            telemeter.record(
                SchedulingAnalyticEvents.UserConstraintErrorEvent(
                    endPoint,
                    responseCode.toString(),
                    reason,
                    corrId,
                    checkout.checkoutType
                )
            )
        } else {
            telemeter.record(
                SchedulingAnalyticEvents.CustomerFacingServiceErrorEvent(
                    endPoint,
                    responseCode.toString(),
                    reason,
                    corrId,
                    checkout.checkoutType
                )
            )
        }
    }

    private suspend fun getCartTotal(): Double {
        val cartTotal = cartHelper.getCartTotals(checkout.checkoutType.toModalityType())
        val flashSaleTotal = flashSaleBasket.getTotalRegularPriceValue(checkout.checkoutType.toModalityType())
        return cartTotal.add(flashSaleTotal).toDouble()
    }

    /**
     * Method that enriches the list of quotes with each [QuoteOption] they contain.
     *
     * And then it consolidates the quotes by ever unique store. is so a store is no shown twice.
     *
     * @param quotes the list of [Quotes] from the API
     * @param modalities of the user's location
     * @return map of each store id with its [EnrichedQuote].
     */
    private fun enrichAndConsolidateQuotes(
        quotes: Quotes,
        modalities: List<Modality>
    ): Map<String, EnrichedQuote> {
        val serviceList = mutableListOf<String?>()

        modalities.forEach {
            serviceList.add(it.locationId)
        }
        telemeter.record(
            CrashlyticsLoggingEvents.InformationalEvent(
                "${SERVICE.MODALITY} returned $serviceList"
            )
        )

        // store the results based on the storeId so our quotes always contain a list of quote option
        val consolidatedQuotes: MutableMap<String, EnrichedQuote> = mutableMapOf()
        telemeter.record(
            CrashlyticsLoggingEvents.InformationalEvent(
                SERVICE.QUOTES.toString() + " returned " + quotes.quotes.map { it.storeId }
            )
        )
        quotes
            .quotes
            .forEach { quote ->
                if (serviceList.contains(quote.storeId)) {
                    val quoteOptions = enrichQuoteOptions(quote)
                    // `addAll` returns a non-null Boolean only when the store already has an
                    // entry, so null means this is the first quote for that store. Several quotes
                    // for one store are merged into one option list.
                    val addItemSuccess = consolidatedQuotes[quote.storeId]?.options?.addAll(quoteOptions)
                    if (addItemSuccess == null) {
                        // first quote seen for this store, so it is simply mapped
                        consolidatedQuotes[quote.storeId] = EnrichedQuote(quote.storeId, quoteOptions, false)
                    }
                }
            }
        return consolidatedQuotes
    }

    private fun checkToShowDateOfBirth() {
        viewModelScope.launch {
            // Date of birth is requested only for carts with alcohol items and only when none has
            // been entered yet.
            if (cartHelper.hasAlcoholItems(checkout.checkoutType.toModalityType()) && checkout.alcoholDateOfBirth == null) {
                _promptForDateOfBirthLiveData.postValue(true)
                checkoutHost.showOrHideBottomBar(true)
            }
        }
    }

    /**
     * Maps each option of the [quote] to an [EnrichedQuoteOption] for pickup.
     *
     * @param quote from the API containing a list of options.
     * @return list of options associated with a given store.
     */
    private fun enrichQuoteOptions(quote: Quote): MutableList<EnrichedQuoteOption> {
        val options = mutableListOf<EnrichedQuoteOption>()
        quote.options.forEach {
            options.add(
                EnrichedQuoteOption(
                    id = it.id,
                    quoteId = quote.id,
                    capacity = it.capacity,
                    cost = it.cost,
                    promo = it.promo,
                    description = it.description,
                    code = it.code,
                    name = it.name,
                    window =
                    EnrichedQuoteOptionWindow(
                        quoteOptionWindow = it.window!!
                    ),
                    items = quote.items,
                    vendor = quote.vendor,
                    storeId = quote.storeId,
                    isOrderInstructionsEligible = quote.isOrderInstructionsEligible,
                    checkoutType = CheckoutType.PICKUP,
                    isCouponsAreRelevant = false
                )
            )
        }
        return options
    }

    /**
     * Based on the required [pickupQuote] and available [days] for the user's store/date.
     *
     * Builds a [DateWrapper] for each of the [days] holding the sorted window hours of that day.
     * The first day that has times is expanded, days without times get an empty list.
     *
     * @param pickupQuote the main quotes object which we will extra internal dates/options.
     * @param days the list of [QuoteDate] where information exists for a given date.
     *
     * @return list of [DateWrapper], one for each day
     */
    private fun buildQuoteOptionsDateToTimes(
        pickupQuote: EnrichedQuote,
        days: List<QuoteDate>
    ): List<DateWrapper> {
        val quoteOptionsDateToTime = mutableListOf<DateWrapper>()
        val formattedMap = mutableMapOf<String, MutableList<EnrichedQuoteOption>>()
        // keep the map in the order of the given days
        days.forEach { formattedMap[it.date.dayOfMonth] = mutableListOf() }
        val daysMap = days.map { quoteDate ->
            quoteDate.date.dayOfMonth to quoteDate
        }.toMap()

        // make sure window hour list is sorted
        val sortedQuoteOptions = mutableListOf<EnrichedQuoteOption>()
        sortedQuoteOptions.addAll(pickupQuote.options)
        if (sortedQuoteOptions.size > 1) {
            // Sorting happens before grouping, so each day's list comes out in start order. For
            // example, windows starting at 2pm, 9am and 11am on one day appear as 9am, 11am, 2pm.
            sortedQuoteOptions.sortBy { it.window.quoteOptionWindow.startDate }
        }

        // now add each option to the formatted map
        sortedQuoteOptions.forEach { option ->
            formattedMap[option.window.quoteOptionWindow.dayOfMonth]?.add(option)
        }

        // Only the first day that has times starts expanded. This is cleared after the first day
        // with times is added, so days without times never affect which day expands.
        var isExpanded = true

        // Iteration follows the order of `days`, because `toMap` keeps insertion order. If two
        // days share a day-of-month key, the later `QuoteDate` replaces the earlier one but keeps
        // the first one's position.
        daysMap.forEach { entry ->
            val dayOfMonth = entry.key
            val quoteDate = entry.value
            // Today's column and event text use the "today" string instead of the weekday name.
            val isCurrentDay = quoteDate.date.isSameDay()
            val columnHeaderText: StringResult = if (isCurrentDay) {
                Resource(R.string.time_slots_today)
            } else {
                Literal(quoteDate.date.getDayOfWeek(TextStyle.SHORT))
            }
            val eventDayText: StringResult = if (isCurrentDay) {
                Resource(R.string.time_slots_today)
            } else {
                Literal(quoteDate.date.getDayOfWeek(TextStyle.FULL))
            }
            val accessibilityDayText = quoteDate.date.accessibilityDayText

            if (quoteDate.hasTimes) {
                quoteOptionsDateToTime.add(
                    DateWrapper(
                        columnHeaderText,
                        eventDayText,
                        dayOfMonth,
                        accessibilityDayText,
                        formattedMap[dayOfMonth]!!,
                        true,
                        isExpanded,
                        false,
                        isCurrentDay,
                        quoteDate.costRating,
                        costDisplayString = quoteDate.costDisplayString
                    )
                )
                isExpanded = false
            } else {
                // Days without times get no options, cannot expand, and are never the expanded
                // day.
                quoteOptionsDateToTime.add(
                    DateWrapper(
                        columnHeaderText,
                        eventDayText,
                        dayOfMonth,
                        accessibilityDayText,
                        emptyList(),
                        false,
                        false,
                        false,
                        isCurrentDay,
                        quoteDate.costRating,
                        costDisplayString = quoteDate.costDisplayString
                    )
                )
            }
        }

        return quoteOptionsDateToTime
    }

    private fun buildWarningMessage(): String? {
        // A missing configuration value gives null, which callers treat as no warning.
        return configurationManager.getConfiguration(CheckoutTimeSlotMessage).value as String?
    }

    private fun postErrorState(type: PickupQuotesErrorType) {
        // Every error disables the checkout button and marks the total as an error.
        schedulingLiveData.setTimeSlotsError()
        checkoutHost.setTotal(CheckoutTotal.Error)
        checkoutHost.enableCheckoutButton(false)
        when (type) {
            // Only SEARCH_FAILED carries the configured warning message.
            PickupQuotesErrorType.SEARCH_FAILED -> _pickupQuotesDataLD.postValue(
                PickupQuotesData.PickupQuotesError(type, buildWarningMessage())
            )
            else -> _pickupQuotesDataLD.postValue(
                PickupQuotesData.PickupQuotesError(type)
            )
        }
    }

    suspend fun createPromise(): PromiseStatus {
        val promisingServiceResult =
            quoteAndPromisingServiceManager
                .createPromise(
                    listOf(checkout.selectedQuoteOption?.id ?: ""),
                    checkoutType = checkout.checkoutType
                )

        val promise = when (promisingServiceResult) {
            is PromisingServiceResult.Success -> promisingServiceResult.promise
            is PromisingServiceResult.Failure -> {
                logErrorAnalytics(
                    promisingServiceResult.endPoint,
                    promisingServiceResult.responseCode,
                    promisingServiceResult.reason,
                    promisingServiceResult.correlationId
                )
                null
            }
            PromisingServiceResult.NetworkError -> null
        }
        // The promise is stored on the checkout only on success. The `return` inside `run` leaves
        // the function.
        promise?.run {
            checkout.promise = this
            return PromiseStatus.SUCCESS
        }

        return PromiseStatus.FAILURE
    }

    private fun validateDataForContinue() {
        // The button state is recomputed only in step two. It needs a selected option, valid
        // contact info, and valid instructions, with null instructions checked as an empty string.
        if (schedulingStep is SchedulingStep.StepTwo) {
            checkoutHost.enableCheckoutButton(
                checkout.selectedQuoteOption != null &&
                    checkout.contactInfo?.isValid == true &&
                    (checkout.orderSpecialInstructions ?: "").isValidDeliverySpecialInstructions()
            )
        }
    }

    private fun postZeroState() {
        // The zero state marks the total as an error but leaves the button state unchanged.
        checkoutHost.setTotal(CheckoutTotal.Error)
        _pickupQuotesDataLD.postValue(PickupQuotesData.ZeroState)
    }

    /**
     * Proceeds with scheduling when the checkout button is clicked during the scheduling step.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        if (CheckoutStep.SCHEDULING == it) {
            onProceed()
        }
    }

    /**
     * Observer that listens for changes to contact info and validates to continue
     */
    @VisibleForTesting
    internal val contactInfoObserver = Observer<ContactInfoLiveData.SchedulingContactInfo> {
        validateDataForContinue()
    }

    /**
     * Observer that goes back to the first scheduling step once the flash sale warning has been handled.
     */
    private val removeFlashSaleWarningStateObserver = Observer<RemoveFlashSaleWarningState> {
        // A handled warning returns to step one as a user action. That fires the change-time
        // analytics and enables the button.
        if (it == RemoveFlashSaleWarningState.WARNING_HANDLED) {
            goBack(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Observers added with `observeForever` are removed here. Otherwise they would outlive the
        // ViewModel.
        schedulingLiveData.schedulingErrorLD.removeObserver(schedulingErrorObserver)
        contactInfoLiveData.contactInfoLiveData.removeObserver(contactInfoObserver)
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        checkoutHost.removeFlashSaleWarningState.removeObserver(removeFlashSaleWarningStateObserver)
    }

    fun onEditScheduleClicked() {
        checkoutHost.handleRemoveFlashSaleWarning()
        // `LiveData` ignores adding an observer that is already registered with `observeForever`,
        // so repeated clicks do not add duplicates.
        checkoutHost.removeFlashSaleWarningState.observeForever(removeFlashSaleWarningStateObserver)
    }

    companion object {
        /**
         * This is how many time slots a collapsed day shows, and it is used for the analytics
         * count.
         */
        const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5

        /**
         * These codes are compared with the quotes failure code to choose the screen state.
         */
        const val INVALID_ADDRESS = "INVALID_ADDRESS"

        const val NO_ITEMS_AVAILABLE = "NO_ITEMS_AVAILABLE"

        const val NO_TIMESLOTS_AVAILABLE = "NO_TIMESLOTS_AVAILABLE"
    }

    /**
     * The states of the pickup quotes screen.
     */
    sealed class PickupQuotesData {
        /*** Loading state for if the page is loading */
        object Loading : PickupQuotesData()

        /*** Loading for step two if the page is loading */
        object LoadingStepTwo : PickupQuotesData()

        /*** Zero state for when there are no time slots to show */
        object ZeroState : PickupQuotesData()

        /*** No Time Slot Selected state for step one */
        object NoTimeSlotSelectedState : PickupQuotesData()

        /** Auto back to cart triggered due to a zero cart state */
        object EmptyCartBackToCart : PickupQuotesData()

        /* A successful response from both the quotes and modality api call*/
        data class PickupQuotes(
            val stores: List<StoreDetailsWrapper>,
            val enrichedQuotes: List<QuoteDateAdapterWrapper>
        ) : PickupQuotesData()

        /**
         * A successful response from the select store api call
         * @property storeId String
         */
        @Parcelize
        data class PickupQuotesStoreSelected(
            val storeId: String,
            val pickupWarningMessage: String?
        ) : Parcelable, PickupQuotesData()

        /**
         * Any Failure from the quotes or modality api call
         * @property type PickupQuotesErrorType
         * @property pickupWarningMessage String?
         */
        @Parcelize
        data class PickupQuotesError(
            val type: PickupQuotesErrorType,
            val pickupWarningMessage: String? = null
        ) : Parcelable, PickupQuotesData()
    }

    /**
     * Wrapper around the [Modality] to hold a store card selected state.
     */
    data class StoreDetailsWrapper(
        var selected: Boolean,
        val modality: Modality,
        val bannerKey: String
    )

    /**
     * The types of errors shown on the pickup quotes screen.
     */
    enum class PickupQuotesErrorType {
        SEARCH_FAILED,
        INITIAL_LOADING_FAILED,
        INVALID_ZIP,
        NO_STORES_FOUND_ZIP,
        NO_STORES_FOUND_LOCATION,
        FAILED_TO_UPDATE_MODALITY,
        NO_ITEMS_AVAILABLE
    }

    enum class SearchType {
        ZIP,
        LOCATION
    }

    /**
     * The service in which an error/failure has occurred.
     */
    enum class SERVICE(val service: String) {
        /**
         * Log messages use the enum name, not this text.
         */
        MODALITY("Modality options"), QUOTES("Quotes")
    }

    sealed class OrderLevelSpecialInstructionsErrorsState {
        object NoError : OrderLevelSpecialInstructionsErrorsState()
        data class Error(val errorMessage: StringResult) : OrderLevelSpecialInstructionsErrorsState()
    }
}
