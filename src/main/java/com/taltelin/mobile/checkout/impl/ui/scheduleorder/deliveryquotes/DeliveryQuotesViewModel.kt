/*
 * Runs the delivery-scheduling step of checkout. It finds the delivery address and location, asks
 * for a date of birth when the cart holds alcohol and none is stored, requests delivery quotes for
 * the cart items, and groups the returned time options by day for display. Step one lets the user
 * pick a time window. Step two creates a promise for that window and then moves checkout to order
 * creation. Throughout, it writes the address, location, selected option, special instructions and
 * promise into the shared Checkout object, and it drives the host's total and continue-button
 * state. initViewModel must run first so the forever-observers are registered, and onCleared
 * removes them.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.Build
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.extensions.capitalizeWords
import com.taltelin.mobile.checkout.extensions.toBigDecimalCostValue
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.AdditionalDeliveryLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.AdditionalDeliveryLiveData.AdditionalValidations
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData.SchedulingContactInfo
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData.AddressState
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData.AddressState.AddressEligible
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents.StartNavigateEvent
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents.UpdateItemAvailabilityEvent
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents.UserConstraintErrorEvent
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.DateWrapper
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuote
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromiseStatus
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.PromisingErrorType
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep.StepOne
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.SchedulingStep.StepTwo
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.TimeGroup
import com.taltelin.mobile.checkout.impl.utils.CheckoutCouponClipper
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.Membership
import com.taltelin.mobile.checkout.model.MembershipType
import com.taltelin.mobile.checkout.model.Promise
import com.taltelin.mobile.checkout.model.Quote
import com.taltelin.mobile.checkout.model.QuoteAddressContract
import com.taltelin.mobile.checkout.model.QuoteDate
import com.taltelin.mobile.checkout.model.QuoteOption
import com.taltelin.mobile.checkout.model.Quotes
import com.taltelin.mobile.checkout.model.Vendor
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState.WARNING_HANDLED
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.StringUtil
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.ExceptionLoggingEvent.NonFatalExceptionEvent
import com.taltelin.telemetry.Telemeter
import java.math.BigDecimal
import java.time.format.TextStyle
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Keeps its scheduling progress in plain fields and exposes results through LiveData. Any field
 * read on a later call (selected date, membership, coupon flag, step) lives only as long as this
 * instance.
 */
@Suppress("TooManyFunctions")
internal class DeliveryQuotesViewModel
    @Inject constructor(
        private val quoteAndPromisingServiceManager: QuotesAndPromisingServiceManager,
        val cartHelper: CartHelper,
        private val lafSelectors: LAFSelectors,
        val schedulingAnalyticsManager: SchedulingAnalyticsManager,
        private val checkoutHost: CheckoutHost,
        private val quoteItemHelper: QuoteItemHelper,
        private val contactInfoLiveData: ContactInfoLiveData,
        private val additionalDeliveryLiveData: AdditionalDeliveryLiveData,
        private val taltelinBanner: TaltelinBanner,
        val telemeter: Telemeter,
        val checkout: Checkout,
        val flashSaleBasket: FlashSaleBasket,
        val build: Build,
        private val checkoutCouponClipper: CheckoutCouponClipper
    ) : ViewModel() {
        /**
         * LiveData to communicate Loading, ZeroState, Quotes and Errors
         */
        val deliveryQuotesDataLD: LiveData<DeliveryQuotesData> get() = _deliveryQuotesDataLD
        // Public mutable backing field, written only through postValue. LiveData delivers only the
        // latest posted value when several are posted before the main thread runs, so a quick
        // Loading followed by Error may reach observers as just Error.
        val _deliveryQuotesDataLD = MutableLiveData<DeliveryQuotesData>()
        // Receives a value only when promise creation fails, and the value is always
        // GENERIC_ERROR.
        private val _promisingErrorStateLiveData = SingleLiveEvent<PromisingErrorType>()
        // Posted true only when the cart holds alcohol items and checkout has no alcohol date of
        // birth yet.
        private val _promptForDateOfBirthLiveData = SingleLiveEvent<Boolean>()

        /**
         * LiveData to communicate promising errors, the date of birth prompt and step change
         */
        internal val promisingErrorStateLiveData: LiveData<PromisingErrorType> get() = _promisingErrorStateLiveData
        internal val promptForDateOfBirthLiveData: LiveData<Boolean> get() = _promptForDateOfBirthLiveData
        val schedulingStepLiveData: LiveData<SchedulingStep> get() = _schedulingStepLiveData
        // Mirrors schedulingStep. goBack and onProceed post here, but retry resets the field
        // without posting.
        private val _schedulingStepLiveData = MutableLiveData<SchedulingStep>()

        // This field, not the LiveData, is what onProceed, goBack and validateDataForContinue
        // check synchronously, so it must be updated before any step change is posted.
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal var schedulingStep: SchedulingStep = StepOne()

        /**
         * LiveData to communicate address status info
         */
        private val addressLiveData = MutableLiveData<AddressState>()
        // Gets AddressEligible once the address is resolved, and AddressInvalid when the quote
        // service returns an address-related error code.
        internal val addressData: LiveData<AddressState> get() = addressLiveData

        /**
         * LiveData used to trigger navigation to the address book
         */
        internal val navigateToAddressBookLiveData: LiveData<Boolean> get() = _navigateToAddressBookLiveData
        private val _navigateToAddressBookLiveData = SingleLiveEvent<Boolean>()

        /**
         * LiveData to communicate membership disclaimer
         */
        internal val membershipDisclaimerLiveData: LiveData<MembershipDisclaimerWrapper>
            get() = _membershipDisclaimerLiveData
        // Posted only when the membership type is BOOST_LITE and at least one sorted option has a
        // final cost of zero.
        private val _membershipDisclaimerLiveData = SingleLiveEvent<MembershipDisclaimerWrapper>()

        /**
         * LiveData for membership type
         */
        internal val membershipTypeLiveData: SingleLiveEvent<MembershipTypeDetails> get() = _membershipTypeLiveData
        // Posted from postMembershipData each time a non-empty quotes response carries a
        // membership.
        private val _membershipTypeLiveData = SingleLiveEvent<MembershipTypeDetails>()

        // Set in handleDeliveryQuotes before buildQuoteOptionsDateToTimes reads it. A later
        // response without a membership leaves the earlier value in place.
        private var membership: Membership? = null

        // Data associated with the selected date
        private var date: DateWrapper? = null
        // Stored one-based: the first date, index 0, is kept as 1. The analytics fall back to 1
        // when it is null.
        private var dateSelectedIndex: Int? = null

        /**
         * Whether the date selected analytics should fire on the next window selection
         */
        private var fireDateSelectedAnalytics = false

        /**
         * Whether the most relevant coupons have already been clipped
         */
        private var gotCoupons = false

        /**
         * This will fire scenario and user milestone analytic events
         */
        fun initViewModel(fromPage: FromPage? = null) {
            // Loading is posted before any async work, so the screen shows progress while the
            // date-of-birth and address checks run.
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
            // Load and start-checkout analytics fire only when a source page is supplied. Calling
            // with null skips them but still registers observers and starts loading.
            if (fromPage != null) {
                schedulingAnalyticsManager.fireSchedulingLoadedEvent()
                fireStartCheckout(fromPage)
            }
            // observeForever is not tied to a lifecycle, so these observers stay attached until
            // onCleared removes them.
            contactInfoLiveData.contactInfoLiveData.observeForever(contactInfoObserver)
            additionalDeliveryLiveData.additionalValidationLiveData.observeForever(additionalDeliveryDataObserver)
            checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
            // Either posts the date-of-birth prompt or goes straight to the address lookup, which
            // starts the quote request.
            checkToShowDateOfBirth()
        }

        // Once the alcohol items are removed, the date of birth is no longer needed, so loading
        // resumes at the address lookup.
        fun onDateOfBirthAlcoholRemoved() {
            getAddressWithModality()
        }

        fun fireToggleItScenario(
            timeGroup: TimeGroup,
            position: Int
        ) {
            schedulingAnalyticsManager.fireToggleItScenario(timeGroup, position)
        }

        fun fireKeepShoppingEvent(linkText: String) {
            // The analytics usage context is the link text prefixed with "boost ".
            telemeter.record(
                StartNavigateEvent(
                    usageContext = "boost $linkText",
                    checkoutType = checkout.checkoutType
                )
            )
        }

        fun fireBackToCartEventForAlcoholErrors(ctaText: String) {
            telemeter.record(
                StartNavigateEvent(
                    usageContext = ctaText,
                    checkoutType = checkout.checkoutType
                )
            )
        }

        fun getCouponsForSelectedQuote() {
            // gotCoupons limits clipping to the first call. viewModelScope runs on the main
            // dispatcher immediately, so the flag is set before a second call on the main thread
            // can check it.
            if (!gotCoupons) {
                // The checkout button stays disabled until clipping finishes, so the order cannot
                // continue before coupons are applied.
                checkoutHost.enableCheckoutButton(false)

                viewModelScope.launch {
                    gotCoupons = true

                    checkoutCouponClipper.clipMostRelevantCouponsForOrder()

                    // Reenable the CheckoutButton now that the coupons have been clipped
                    checkoutHost.enableCheckoutButton(true)
                }
            }
        }

        /**
         * Reads the modality cart count and the total cart count, then collects the cart items
         * to fire the start checkout analytics
         * @param fromPage
         */
        private fun fireStartCheckout(fromPage: FromPage) {
            viewModelScope.launch {
                // Counts the cart for the current checkout modality. The next call passes null for
                // the overall count, and both counts go to the collector.
                val cartCount = cartHelper.getCartCount(checkout.checkoutType.toModalityType())
                val totalCartCount = cartHelper.getCartCount(null)
                // Collects the retrying cart-item flow with a collector that receives both counts
                // and the source page for the start-checkout event.
                cartHelper.getCartItemListRetryFlow(
                    modalityOrderType = checkout.checkoutType.toModalityType()
                ).collect(FireStartCheckoutCollector(this@DeliveryQuotesViewModel, totalCartCount, cartCount, fromPage))
            }
        }

        /**
         * Checks to see if alcohol is present
         * and to see that the date of birth is set
         */
        private fun checkToShowDateOfBirth() {
            viewModelScope.launch {
                val hasAlcoholItems =
                    cartHelper.hasAlcoholItems(modalityOrderType = checkout.checkoutType.toModalityType())
                // The prompt is shown only when both conditions hold. An alcohol cart that already
                // has a date of birth goes straight to the address lookup.
                if (hasAlcoholItems && checkout.alcoholDateOfBirth == null) {
                    _promptForDateOfBirthLiveData.postValue(true)
                    // The bottom bar is shown together with the date-of-birth prompt.
                    checkoutHost.showOrHideBottomBar(show = true)
                } else {
                    getAddressWithModality()
                }
            }
        }

        fun setDateOfBirth(date: Date) {
            // The date is stored on the shared checkout before the address lookup, so later steps
            // see it.
            checkout.alcoholDateOfBirth = date
            schedulingAnalyticsManager.fireDateOfBirthEnteredEvent()
            getAddressWithModality()
        }

        fun retry() {
            // Resets to step one without posting to the step LiveData. It disables continue and
            // marks the total refreshing before the reload, so a stale total or option cannot be
            // used.
            schedulingStep = StepOne()
            checkoutHost.enableCheckoutButton(false)
            checkoutHost.setTotal(CheckoutTotal.Refreshing)
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
            getAddressWithModality()
        }

        fun fireIneligibleAddressAnalytic(message: String) {
            schedulingAnalyticsManager.fireIneligibleAddressAnalytic(message)
        }

        fun fireChangeAddressAnalytic() {
            schedulingAnalyticsManager.fireChangeAddressEvent()
        }

        fun fireLearnMoreAnalytic() {
            schedulingAnalyticsManager.fireLearnMoreEvent()
        }

        fun onDateSelected(
            date: DateWrapper,
            index: Int,
            fireAnalytics: Boolean
        ) {
            this.date = date
            // Converts the zero-based list index to the one-based position reported by analytics.
            dateSelectedIndex = index + 1
            // This flag is consumed by the next onWindowSelected, so the date-selected event fires
            // at most once per date tap.
            fireDateSelectedAnalytics = fireAnalytics
        }

        /**
         * Triggered when a time option is selected
         */
        fun onWindowSelected(option: EnrichedQuoteOption) {
            // The option is stored first because the total calculation and the button validation
            // below both read checkout.selectedQuoteOption.
            checkout.selectedQuoteOption = option

            // if this option does not support special instructions, and the option in the viewmodel
            // has special instructions saved, we will need to remove them
            if (checkout.selectedQuoteOption?.isOrderInstructionsEligible == false &&
                !checkout.orderSpecialInstructions.isNullOrEmpty()
            ) {
                checkout.orderSpecialInstructions = null
            }
            // The total is recalculated asynchronously for the new option's items.
            viewModelScope.launch {
                getCartTotal()
            }
            if (fireDateSelectedAnalytics) {
                date?.apply {
                    // Worked example with 8 slots: expanded gives 8 visible, collapsed gives 5.
                    // With 3 slots, 3 are visible either way.
                    val expandedSlotCount = when {
                        expanded && times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT -> times.size
                        times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT -> INITIAL_VISIBLE_TIME_SLOT_COUNT
                        else -> times.size
                    }
                    schedulingAnalyticsManager.fireDateSelectedEvent(
                        index = dateSelectedIndex ?: 1,
                        slotsAvailable = times.size,
                        visibleSlots = expandedSlotCount,
                        fulfillmentTimeSlot = option.window.quoteOptionWindow.analyticsText()
                    )
                    // Cleared so that picking another window on the same date does not fire the
                    // date-selected event again.
                    fireDateSelectedAnalytics = false
                }
            }
            // Unlike the date event, this fulfillment event fires on every window selection once a
            // date has been stored.
            date?.also {
                schedulingAnalyticsManager.fireDeliveryFulfillmentSelectedAnalytics(
                    basketId = cartHelper.getBasketId(),
                    selectedDate = it,
                    selectedTime = option
                )
            }
            // Re-evaluates the continue button now that an option is selected.
            validateDataForContinue()
        }

        /**
         * Builds a list of [DateWrapper] which contain all the [EnrichedQuoteOption] for each [QuoteDate]
         */
        private fun buildQuoteOptionsDateToTimes(
            deliveryQuotes: List<EnrichedQuote>,
            days: List<QuoteDate>
        ): List<DateWrapper> {
            // Buckets are keyed by day-of-month strings. Days that share a day-of-month value
            // share one bucket, and the later day overwrites the earlier one in dateMap.
            val result = mutableListOf<DateWrapper>()
            val daysOfMonthMap = mutableMapOf<String, MutableList<EnrichedQuoteOption>>()
            days.forEach { day ->
                daysOfMonthMap[day.date.dayOfMonth] = mutableListOf()
            }
            // mutableMapOf keeps insertion order, so the result lists days in the order of the
            // response's day list.
            val dateMap = mutableMapOf<String, QuoteDate>().apply { days.forEach { day -> put(day.date.dayOfMonth, day) } }
            val quoteOptions = mutableListOf<EnrichedQuoteOption>()

            deliveryQuotes.forEach { deliveryQuote ->
                quoteOptions.addAll(deliveryQuote.options)
            }
            // Options from all stores are merged and then sorted by begin time, so each day's
            // bucket is in chronological order.
            if (quoteOptions.size > 1) quoteOptions.sortWith(UnixBeginTimeComparator())

            // Because the options are sorted, the first zero-cost option is the earliest free
            // window. The threshold loses any fraction through toInt, so 35.5 would show as "35".
            if (membership?.type == MembershipType.BOOST_LITE) {
                quoteOptions.firstOrNull {
                    it.finalCostValue == 0.toDouble()
                }?.let {
                    val minFreeAmount = membership?.freeThreshold.toCostValue()
                    _membershipDisclaimerLiveData.postValue(
                        MembershipDisclaimerWrapper(
                            firstFreeTimeSlot = it.window,
                            minFreeAmount = Literal(minFreeAmount?.toInt().toString())
                        )
                    )
                }
            }

            // Options whose window day is not a key in the day list find no bucket and are
            // dropped.
            quoteOptions.forEach { quoteOption ->
                // This will exclude any quotes that are not in the Date array but do have a time window
                daysOfMonthMap[quoteOption.window.quoteOptionWindow.dayOfMonth]?.add(quoteOption)
            }
            // true is passed in this argument only for the first day, in list order, that has
            // times. Days without times always pass false.
            var first = true
            dateMap.forEach { (dayOfMonth, date) ->
                val isSameDay = date.date.isSameDay
                result.add(
                    if (date.hasTimes) {
                        // The cast cannot fail, because every day's key was seeded with an empty
                        // list above.
                        val options = daysOfMonthMap[dayOfMonth] as MutableList<EnrichedQuoteOption>
                        DateWrapper(
                            if (isSameDay) {
                                // Same-day dates use the "today" string resource for both the
                                // short and the full label. Other dates use the locale's short and
                                // full weekday names.
                                Resource(
                                    R.string.time_slots_today
                                )
                            } else {
                                Literal(date.date.getDayOfWeek(TextStyle.SHORT))
                            },
                            if (isSameDay) {
                                Resource(
                                    R.string.time_slots_today
                                )
                            } else {
                                Literal(date.date.getDayOfWeek(TextStyle.FULL))
                            },
                            dayOfMonth,
                            date.date.accessibilityDayText,
                            options,
                            true,
                            first,
                            false,
                            isSameDay,
                            date.costRating,
                            costDisplayString = date.costDisplayString
                        ).also { first = false }
                    } else {
                        // Days without times still appear in the list, with no options and false
                        // flags.
                        DateWrapper(
                            if (isSameDay) {
                                Resource(
                                    R.string.time_slots_today
                                )
                            } else {
                                Literal(date.date.getDayOfWeek(TextStyle.SHORT))
                            },
                            if (isSameDay) {
                                Resource(
                                    R.string.time_slots_today
                                )
                            } else {
                                Literal(date.date.getDayOfWeek(TextStyle.FULL))
                            },
                            dayOfMonth,
                            date.date.accessibilityDayText,
                            listOf(),
                            false,
                            false,
                            false,
                            isSameDay,
                            date.costRating,
                            costDisplayString = date.costDisplayString
                        )
                    }
                )
            }

            return result
        }

        /**
         * Consolidates the quotes by store
         */
        private fun enrichAndConsolidateQuotes(quotes: Quotes): List<EnrichedQuote> {
            // Fees are shown on every option if any quote in the response asks for fees.
            val enrichedQuotes: MutableList<EnrichedQuote> = mutableListOf()
            val shouldShowFees = quotes.quotes.firstOrNull { it.shouldShowFees } != null
            quotes.quotes.forEach { quote ->
                val (enrichedQuoteOptionList, quoteFlag) = enrichQuoteOptions(quote, shouldShowFees)
                // Quotes are merged by store. For example, quotes for stores 1, 2 and then 1 again
                // produce two entries, and store 1 holds the first and third quotes' options in
                // that order. The merged entry keeps the first quote's flag.
                val existing =
                    enrichedQuotes.firstOrNull { it.storeId == quote.storeId }
                        ?.options
                if (existing != null) {
                    existing.addAll(enrichedQuoteOptionList)
                } else {
                    enrichedQuotes.add(
                        EnrichedQuote(quote.storeId, enrichedQuoteOptionList, quoteFlag)
                    )
                }
            }
            return enrichedQuotes
        }

        /**
         * Returns to the first scheduling step
         */
        fun goBack(reload: Boolean = false) {
            // For a reload, the button's enabled state depends on whether the user was on step two
            // before the reset. A user-initiated change fires the change-time analytic and always
            // enables the button.
            if (reload) {
                checkoutHost.enableCheckoutButton(schedulingStep is StepTwo)
            } else {
                schedulingAnalyticsManager.fireChangeTimeScenario()
                checkoutHost.enableCheckoutButton(true)
            }

            // The field is updated before posting, so synchronous checks agree with what observers
            // receive.
            val scheduleStep = StepOne(reload)
            schedulingStep = scheduleStep
            _schedulingStepLiveData.postValue(scheduleStep)
        }

        fun onViewMoreTimesSelected() {
            schedulingAnalyticsManager.fireViewMoreTimesEvent()
        }

        fun onViewItemsClicked() {
            schedulingAnalyticsManager.fireViewItems()
        }

        /**
         * Updates the delivery special instructions on the checkout object
         * */
        fun updateDeliverySpecialInstructions(instruction: String) {
            // The pattern matches every character that is not a letter, digit, #, *, whitespace,
            // parenthesis, period, comma, slash, square bracket or hyphen.
            checkout.orderSpecialInstructions = StringUtil.removeSpecialCharacters(
                "[^a-zA-Z0-9#*\\s\\(\\)\\.,\\/\\[\\]\\-]",
                instruction
            )
        }

        // Returns an empty string when no instructions are stored.
        fun getOrderLevelSpecialInstructions() =
            checkout.orderSpecialInstructions ?: ""

        /**
         * Gets the cart items and requests the DeliveryQuotes for them
         */
        private fun setupDeliveryQuotesRequest(checkoutAddress: AddressContract) {
            // The previous selection is cleared before the request, so a total cannot be computed
            // for an option from an earlier address or quote set.
            viewModelScope.launch {
                checkout.selectedQuoteOption = null
                checkoutHost.setTotal(CheckoutTotal.Refreshing)
                _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
                // The retrying cart-item flow is collected with DeliveryQuotesRequestCollector,
                // which receives the resolved address.
                cartHelper.getCartItemListRetryFlow(
                    modalityOrderType = checkout.checkoutType.toModalityType()
                ).collect(DeliveryQuotesRequestCollector(this@DeliveryQuotesViewModel, checkoutAddress))
            }
        }

        /**
         * Fetches the quotes using the cart items and the address selected
         * by the user
         */
        suspend fun fetchAndProcessDeliveryQuotes(
            checkoutAddress: AddressContract?,
            cartItems: List<CartItem>
        ) {
            // These locals collect the outcome of either branch. The common handling below reads
            // them: a non-null quotes value means success, otherwise errorCode picks the error
            // state.
            var quotes: Quotes? = null
            var errorCode: String? = null
            var errorReason: String? = null
            val destinationLocation = checkout.destinationLocation
            // When the location or address is missing, GENERIC_ERROR is posted here. Because
            // quotes and errorCode stay null, the else-branch below posts GENERIC_ERROR and sets
            // the error total a second time.
            if (destinationLocation == null || checkoutAddress == null) {
                _deliveryQuotesDataLD.postValue(
                    DeliveryQuotesData.Error(
                        type = DeliveryQuotesErrorType.GENERIC_ERROR
                    )
                )
                checkoutHost.setTotal(CheckoutTotal.Error)
            } else {
                val quotesAddress = QuoteAddressContract(checkoutAddress)
                val quotesServiceResult = quoteAndPromisingServiceManager.getQuotes(
                    location = destinationLocation,
                    checkoutAddress = quotesAddress,
                    shippingCartItems = cartItems,
                    checkoutType = CheckoutType.DELIVERY
                )

                // On success the total is recomputed before the quotes are handled. With no option
                // selected yet, the total uses the full cart totals.
                if (quotesServiceResult is QuotesAndPromisingServiceManager.QuotesServiceResult.Success) {
                    getCartTotal()
                    quotes = quotesServiceResult.quotes
                } else if (quotesServiceResult is QuotesAndPromisingServiceManager.QuotesServiceResult.Failure) {
                    checkoutHost.setTotal(CheckoutTotal.Error)
                    errorCode = quotesServiceResult.code
                    errorReason = quotesServiceResult.reason
                    logErrorAnalytics(
                        endPoint = quotesServiceResult.endPoint,
                        responseCode = quotesServiceResult.responseCode,
                        reason = quotesServiceResult.reason,
                        corrId = quotesServiceResult.correlationId
                    )
                }
            }

            if (quotes != null) {
                handleDeliveryQuotes(quotes)
            } else {
                // Handle Errors
                if (errorCode == NO_TIMESLOTS_AVAILABLE) {
                    postZeroState()
                } else {
                    checkoutHost.setTotal(CheckoutTotal.Error)
                    when (errorCode) {
                        // Address-related codes also mark the address invalid, so the address view
                        // can react while the generic error shows.
                        INVALID_ADDRESS,
                        FULL_ADDRESS_REQUIRED,
                        LAT_LNG_REQUIRED,
                        -> {
                            addressLiveData.postValue(AddressState.AddressInvalid)
                            _deliveryQuotesDataLD.postValue(
                                DeliveryQuotesData.Error(
                                    type = DeliveryQuotesErrorType.GENERIC_ERROR
                                )
                            )
                        }

                        NO_ITEMS_AVAILABLE -> {
                            _deliveryQuotesDataLD.postValue(
                                DeliveryQuotesData.Error(
                                    type = DeliveryQuotesErrorType.NO_ITEMS_AVAILABLE
                                )
                            )
                        }

                        // Alcohol errors carry the service's reason text along with the error
                        // type.
                        ALCOHOL_NA_FOR_ADDRESS,
                        ALCOHOL_QTY_EXCEEDED,
                        -> {
                            _deliveryQuotesDataLD.postValue(
                                DeliveryQuotesData.Error(
                                    type = DeliveryQuotesErrorType.ALCOHOL_ERROR,
                                    reason = errorReason
                                )
                            )
                        }

                        else -> {
                            _deliveryQuotesDataLD.postValue(
                                DeliveryQuotesData.Error(
                                    type = DeliveryQuotesErrorType.GENERIC_ERROR
                                )
                            )
                        }
                    }
                }
            }
        }

        // Public entry point that starts the suspend total calculation from outside a coroutine.
        fun updateCartTotal() {
            viewModelScope.launch { getCartTotal() }
        }

        // With an option selected, the total is that option's resolved item total plus the
        // flash-sale regular price. Without one, it is the cart total plus the same amount. For
        // example, 40.00 plus 5.00 gives Total(45.0).
        private suspend fun getCartTotal() {
            val quote = checkout.selectedQuoteOption
            val total = quote?.run {
                quoteItemHelper.getIncludedResolvedQuoteCartTotal(items = items, checkoutType = checkout.checkoutType)
                    .add(flashSaleBasket.getTotalRegularPriceValue(checkout.checkoutType.toModalityType()))
                    .toDouble()
            } ?: cartHelper.getCartTotals(checkout.checkoutType.toModalityType())
                .add(flashSaleBasket.getTotalRegularPriceValue(checkout.checkoutType.toModalityType()))
                .toDouble()
            checkoutHost.setTotal(CheckoutTotal.Total(total))
        }

        private fun handleDeliveryQuotes(quotes: Quotes) {
            // An empty quotes list shows the zero state without touching membership.
            if (quotes.quotes.isNotEmpty()) {
                // Membership is posted and stored before the dates are built, because
                // buildQuoteOptionsDateToTimes reads this.membership to decide on the disclaimer.
                quotes.membership?.let { membership ->
                    postMembershipData(membership)
                    this.membership = membership
                }
                val enrichedQuotes = enrichAndConsolidateQuotes(quotes)
                if (enrichedQuotes.isEmpty()) {
                    postZeroState()
                } else {
                    // A non-empty response without a day list throws IllegalStateException from
                    // inside the calling coroutine.
                    val deliveryTimesByDate =
                        quotes.days?.let { days -> buildQuoteOptionsDateToTimes(enrichedQuotes, days) }
                            ?: throw IllegalStateException("Delivery Quotes response requires day list")
                    _deliveryQuotesDataLD.postValue(DeliveryQuotesData.DeliveryQuotes(deliveryTimesByDate))
                    // The total is refreshed and the button re-validated after the dates are
                    // posted, keeping them consistent with any option still selected.
                    viewModelScope.launch {
                        getCartTotal()
                    }
                    validateDataForContinue()
                }
            } else {
                postZeroState()
            }
        }

        private fun postMembershipData(membership: Membership) {
            viewModelScope.launch {
                // Compares the cart total with the free threshold. A null threshold becomes zero.
                // With a threshold of 35, a total of 40 gives true and 30 gives false.
                val isAbove35 = cartHelper.getCartTotals(checkout.checkoutType.toModalityType())
                    .compareTo(membership.freeThreshold.toBigDecimalCostValue() ?: BigDecimal.ZERO) >= 0
                _membershipTypeLiveData.postValue(
                    MembershipTypeDetails(
                        membership = membership,
                        above35 = isAbove35,
                        brandingLogo = if (taltelinBanner.bannerKey == Banners.HARRISTEETER.bannerKey) {
                            R.drawable.checkout_express_lane_logo
                        } else {
                            R.drawable.checkout_boost_logo
                        }
                    )
                )
            }
        }

        private fun postZeroState() {
            // The zero state also puts the total into the error state, so no stale total stays
            // visible.
            checkoutHost.setTotal(CheckoutTotal.Error)
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.ZeroState)
        }

        /**
         * Takes a [Quote] and converts all the [QuoteOption] to [EnrichedQuoteOption]
         * and returns them paired with false
         */
        private fun enrichQuoteOptions(
            quote: Quote,
            shouldShowFees: Boolean
        ) = run {
            // Each option's window must be non-null. A null window throws at the !! and aborts the
            // whole enrichment.
            val enrichedQuoteOptions = mutableListOf<EnrichedQuoteOption>()
            quote.options.forEach { quoteOption ->
                enrichedQuoteOptions.add(
                    EnrichedQuoteOption(
                        id = quoteOption.id,
                        quoteId = quote.id,
                        capacity = quoteOption.capacity,
                        cost = quoteOption.cost,
                        promo = quoteOption.promo,
                        description = quoteOption.description,
                        code = quoteOption.code,
                        name = quoteOption.name,
                        window = EnrichedQuoteOptionWindow(
                            quoteOptionWindow = quoteOption.window!!
                        ),
                        items = quote.items,
                        vendor = quote.vendor,
                        storeId = quote.storeId,
                        isOrderInstructionsEligible = quote.isOrderInstructionsEligible,
                        checkoutType = checkout.checkoutType,
                        shouldShowFee = (shouldShowFees || quote.shouldShowFees),
                        deliveryProviderDisplayText = quote.vendor.getDeliveryProviderDisplayString()
                    )
                )
            }
            // The second element of the pair is always false.
            return@run Pair(
                enrichedQuoteOptions,
                false
            )
        }

        /**
         * Set the bottom navigation button state
         */
        private fun validateDataForContinue() {
            // On step two, continue requires a selected option, accepted terms and contact info
            // whose isValid is true. Null contact info counts as invalid. On step one the button
            // is always enabled, and onProceed handles a missing selection.
            if (schedulingStep is StepTwo) {
                val enableCheckout =
                    checkout.selectedQuoteOption != null && checkout.isTermsAndConditionsAccepted && checkout
                        .contactInfo?.isValid == true
                checkoutHost.enableCheckoutButton(enableCheckout)
            } else {
                checkoutHost.enableCheckoutButton(true)
            }
        }

        // ------- Address stuff ------

        private fun getAddressWithModality() {
            // The address and the location are both read for the checkout's modality. A blank
            // first address line counts as a missing address.
            viewModelScope.launch {
                val deliveryAddress =
                    lafSelectors.address(
                        modalityOrderType = checkout.checkoutType.toModalityType()
                    )
                val deliveryLocation =
                    lafSelectors.getLocation(modalityOrderType = checkout.checkoutType.toModalityType())
                if (deliveryAddress != null && deliveryAddress.firstAddressLine.isNotEmpty() && deliveryLocation != null) {
                    updateDestination(
                        address = deliveryAddress.toAddressContract(),
                        destinationLocation = deliveryLocation
                    )
                } else {
                    // The error state is posted first in every build type. Debug builds then throw
                    // inside the coroutine, while other builds record a non-fatal telemetry event.
                    _deliveryQuotesDataLD.postValue(
                        DeliveryQuotesData.Error(
                            DeliveryQuotesErrorType.LAF_MISSING_LOCATION
                        )
                    )
                    val exception = IllegalStateException("Delivery LAF location is null")
                    if (build.isDebug()) {
                        throw exception
                    } else {
                        telemeter.record(NonFatalExceptionEvent("Delivery LAF location is null", exception))
                    }
                }
            }
        }

        private fun updateDestination(
            address: AddressContract,
            destinationLocation: Location
        ) {
            // Address and location are written to checkout before the request, because
            // fetchAndProcessDeliveryQuotes reads checkout.destinationLocation.
            checkout.checkoutAddress = Address.fromAddressContract(address)
            checkout.destinationLocation = destinationLocation
            addressLiveData.postValue(AddressEligible(addressContract = address))
            setupDeliveryQuotesRequest(address)
        }

        // Step one advances only when an option is selected, and otherwise posts
        // NoTimeSlotSelectedState. Step two shows LoadingStepTwo and then creates the promise.
        fun onProceed() {
            if (schedulingStep is StepOne) {
                if (checkout.selectedQuoteOption != null) {
                    val newStep = StepTwo()
                    schedulingStep = newStep
                    _schedulingStepLiveData.postValue(newStep)
                } else {
                    _deliveryQuotesDataLD.postValue(DeliveryQuotesData.NoTimeSlotSelectedState)
                }
            } else if (schedulingStep is StepTwo) {
                _deliveryQuotesDataLD.postValue(DeliveryQuotesData.LoadingStepTwo)
                viewModelScope.launch {
                    handleOnProceed(promise = createPromise())
                }
            }
        }

        // On success, continue analytics fire before checkout moves to CREATE_ORDER. On failure,
        // the error event is posted and the flash-sale basket for this modality is cleared.
        private fun handleOnProceed(promise: PromiseStatus) {
            if (promise == PromiseStatus.SUCCESS) {
                viewModelScope.launch {
                    fireContinueAnalytics()
                    checkoutHost.moveToStep(step = CheckoutStep.CREATE_ORDER)
                }
            } else {
                _promisingErrorStateLiveData.postValue(PromisingErrorType.GENERIC_ERROR)
                flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
            }
        }

        private suspend fun fireContinueAnalytics() {
            schedulingAnalyticsManager.fireContinueCheckoutEvent()
            val cartItemsAnalyticsWrapper = quoteItemHelper.getCartItemsAnalyticsWrapperForSelectedQuote(
                items = checkout.selectedQuoteOption?.items,
                checkoutType = checkout.checkoutType
            )
            // The item-availability event fires only when the final item total differs from the
            // original, that is, when the quote changed the items.
            if (cartItemsAnalyticsWrapper.finalCartItemsTotal != cartItemsAnalyticsWrapper.originalCartItemsTotal) {
                telemeter.record(
                    UpdateItemAvailabilityEvent(
                        pageName = AppPageName.CheckoutDeliveryFulfillment,
                        quoteItemAnalyticsWrapper = cartItemsAnalyticsWrapper,
                        basketId = cartHelper.getBasketId(BasketType.FULFILLABLE),
                        checkoutType = checkout.checkoutType
                    )
                )
            }
        }

        // Sends the selected option's id, or an empty string when none is selected. Only a Success
        // result gives a promise, and only a Failure result is logged.
        private suspend fun createPromise(): PromiseStatus {
            var promise: Promise?
            val createPromiseResult =
                quoteAndPromisingServiceManager.createPromise(
                    quoteOptionIds = listOf(
                        checkout.selectedQuoteOption?.id ?: ""
                    ),
                    checkoutType = checkout.checkoutType
                )
            if (createPromiseResult is QuotesAndPromisingServiceManager.PromisingServiceResult.Success) {
                promise = createPromiseResult.promise
            } else {
                promise = null
                if (createPromiseResult is QuotesAndPromisingServiceManager.PromisingServiceResult.Failure) {
                    logErrorAnalytics(
                        endPoint = createPromiseResult.endPoint,
                        responseCode = createPromiseResult.responseCode,
                        reason = createPromiseResult.reason,
                        corrId = createPromiseResult.correlationId
                    )
                }
            }
            // The promise is stored on checkout only on success, for use by the order-creation
            // step.
            return if (promise != null) {
                checkout.promise = promise
                PromiseStatus.SUCCESS
            } else {
                PromiseStatus.FAILURE
            }
        }

        @VisibleForTesting
        public override fun onCleared() {
            super.onCleared()
            contactInfoLiveData.contactInfoLiveData.removeObserver(contactInfoObserver)
            additionalDeliveryLiveData.additionalValidationLiveData.removeObserver(additionalDeliveryDataObserver)
            checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
            checkoutHost.removeFlashSaleWarningState.removeObserver(removeFlashSaleWarningStateObserver)
        }

        fun onEditScheduleClicked() {
            // Asks the host to show the flash-sale warning and then listens for its result. Only
            // WARNING_HANDLED sends the user back to step one.
            checkoutHost.handleRemoveFlashSaleWarning()
            checkoutHost.removeFlashSaleWarningState.observeForever(removeFlashSaleWarningStateObserver)
        }

        /**
         * Logs a user constraint error event for 4xx response codes,
         * otherwise a customer facing service error event
         */
        private fun logErrorAnalytics(
            endPoint: String,
            responseCode: Int,
            reason: String,
            corrId: String? = null
        ) {
            // The first character of the code decides the event type. 404 gives a user-constraint
            // event, while 500 or a negative code gives a customer-facing service error event.
            telemeter.record(
                if (responseCode.toString().first() == '4') {
                    UserConstraintErrorEvent(
                        endpoint = endPoint,
                        responseCode = responseCode.toString(),
                        errorDescription = reason,
                        correlationId = corrId,
                        checkoutType = checkout.checkoutType
                    )
                } else {
                    CustomerFacingServiceErrorEvent(
                        endpoint = endPoint,
                        responseCode = responseCode.toString(),
                        errorDescription = reason,
                        correlationId = corrId,
                        checkoutType = checkout.checkoutType
                    )
                }
            )
        }

        private fun Vendor.getDeliveryProviderDisplayString(): String {
            // The vendor with this fixed id is shown as the current banner's text under
            // HARRISTEETER and as the TALTELIN text otherwise. Other vendor names are lowercased
            // and then passed to capitalizeWords.
            return if (id == "OC001") {
                if (taltelinBanner.bannerKey == Banners.HARRISTEETER.bannerKey) {
                    taltelinBanner.displayText
                } else {
                    Banners.TALTELIN.displayText
                }
            } else {
                name.lowercase().capitalizeWords()
            }
        }

        // Observers used within the scope
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal val checkoutButtonObserver = Observer<CheckoutStep?> { checkoutStep ->
            if (checkoutStep == CheckoutStep.SCHEDULING) {
                onProceed()
            }
        }

        @VisibleForTesting
        internal val contactInfoObserver = Observer<SchedulingContactInfo> {
            validateDataForContinue()
        }

        @VisibleForTesting
        internal val additionalDeliveryDataObserver = Observer<AdditionalValidations> {
            validateDataForContinue()
        }

        // goBack() is called without reload, so it fires the change-time analytic and enables the
        // button.
        private val removeFlashSaleWarningStateObserver = Observer<RemoveFlashSaleWarningState> { isWarningHandled ->
            if (isWarningHandled == WARNING_HANDLED) {
                goBack()
            }
        }

        // States posted to deliveryQuotesDataLD. Only DeliveryQuotes carries the grouped dates,
        // and only Error carries a type and an optional reason.
        internal sealed class DeliveryQuotesData {
            object Loading : DeliveryQuotesData()

            object LoadingStepTwo : DeliveryQuotesData()

            object ZeroState : DeliveryQuotesData()

            object NoTimeSlotSelectedState : DeliveryQuotesData()

            data class Error(
                val type: DeliveryQuotesErrorType,
                val reason: String? = null
            ) : DeliveryQuotesData()

            data class DeliveryQuotes(val deliveryQuoteDates: List<DateWrapper>) : DeliveryQuotesData()
        }

        // The first free time slot and the membership's free threshold as display text, posted for
        // the BOOST_LITE disclaimer.
        internal data class MembershipDisclaimerWrapper(
            val firstFreeTimeSlot: EnrichedQuoteOptionWindow? = null,
            val minFreeAmount: StringResult
        )

        internal data class MembershipTypeDetails(
            val membership: Membership,
            val above35: Boolean,
            val brandingLogo: Int
        )

        internal enum class DeliveryQuotesErrorType {
            ADDRESS_INELIGIBLE,
            NO_ADDRESS,
            ADDRESS_ERROR,
            GENERIC_ERROR,
            NO_ITEMS_AVAILABLE,
            LAF_MISSING_LOCATION,
            EMPTY_CART_BACK_TO_CART,
            ALCOHOL_ERROR
        }

        companion object {
            /**
             * Slots shown before a day is expanded. It is used only to work out the visible-slot
             * count reported in analytics.
             */
            const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5
            /**
             * These codes are compared with the Failure result's code in
             * fetchAndProcessDeliveryQuotes to choose the zero or error state.
             */
            const val NO_TIMESLOTS_AVAILABLE = "NO_TIMESLOTS_AVAILABLE"
            const val NO_ITEMS_AVAILABLE = "NO_ITEMS_AVAILABLE"
            const val INVALID_ADDRESS = "INVALID_ADDRESS"
            const val LAT_LNG_REQUIRED = "LAT_LNG_REQUIRED"
            const val ALCOHOL_NA_FOR_ADDRESS = "ALCOHOL_NA_FOR_ADDRESS"
            const val ALCOHOL_QTY_EXCEEDED = "ALCOHOL_QTY_EXCEEDED"
            const val FULL_ADDRESS_REQUIRED = "FULL_ADDRESS_REQUIRED"
        }
    }
