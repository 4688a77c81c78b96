/*
 * Runs the checkout screens as a series of steps. It listens to step, go-back and
 * flash-sale-warning signals from CheckoutHost, saves the current step on the shared Checkout, and
 * posts a CheckoutStepData that sets the title, button text, bottom bar and progress bar for that
 * step. initViewModel must run first: it registers forever-observers, restores or derives checkout
 * state, renders the current step and starts the checkout sync timer; onCleared removes those
 * observers and stops the timer. Button presses are delayed and collapsed before going to the
 * host, and leaving with flash sale items in the basket can trigger a warning.
 */
package com.taltelin.mobile.checkout.impl

import android.app.Activity
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutDisableEstimatedSubtotal
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.global.progressbar.CheckoutProgressStep
import com.taltelin.mobile.checkout.impl.ui.global.progressbar.STATUS
import com.taltelin.mobile.checkout.impl.ui.global.progressbar.TYPE
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.events.supportgroup.UpdateSupportGroupEvent
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modifyorder.pub.model.OrderToBeModified
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.CrashlyticsLoggingEvents
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checkout and ClickListCheckout are public so views can read them directly; configurationManager
 * is not stored and is only read while totalsState is initialised.
 */
class CheckoutViewModel @Inject constructor(
    val clickListCheckout: ClickListCheckout,
    private val checkoutHost: CheckoutHost,
    private val lafSelectors: LAFSelectors,
    private val syncTimerManager: SyncTimerManager,
    val checkout: Checkout,
    private val flashSaleBasket: FlashSaleBasket,
    private val telemeter: Telemeter,
    private val preferenceManager: TaltelinPreferencesManager,
    private val build: Build,
    configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Pending delayed forward of a checkout button press; each new press cancels it, so only the
     * last press within the wait time reaches the host.
     */
    private var preformButtonClicked: Job? = null
    companion object {
        /**
         * Default delay in milliseconds between a checkout button press and forwarding it to the
         * host.
         */
        private const val WAIT_TIME = 150L
    }
    /**
     * Written only by handleStep and exposed read-only through checkoutStepDataLD.
     */
    private val checkoutStepDataLiveData = SingleLiveEvent<CheckoutStepData>()
    internal val checkoutStepDataLD: LiveData<CheckoutStepData>
        get() = checkoutStepDataLiveData

    /**
     * The identity map turns host LiveData into read-only derived LiveData; like every map result
     * it only tracks its source while it has an active observer.
     */
    internal val enableCheckoutButton: LiveData<Boolean> = checkoutHost.enableCheckoutButtonLD.map { it }

    internal val showOrHideBottomBar: LiveData<Boolean> = checkoutHost.showOrHideBottomBarLD.map { it }

    internal val changeTitleText: LiveData<StringResult> = checkoutHost.titleTextLD.map { it }

    internal val checkoutButtonText: LiveData<StringResult> = checkoutHost.checkoutButtonTextLD.map { it }

    /**
     * Chosen once at construction: with the disable-estimated-subtotal configuration on, a fixed
     * HideTotal is exposed and host totals are never read, even if the configuration changes
     * later.
     */
    internal val totalsState: LiveData<CheckoutTotal> =
        if (configurationManager.getConfiguration(CheckoutDisableEstimatedSubtotal).isEnabled) {
            MutableLiveData(CheckoutTotal.HideTotal)
        } else {
            checkoutHost.checkoutTotalLD.map { it }
        }

    /**
     * Set by handleRemoveFlashSaleWarning and onRemoveFlashSaleWarningHandled and exposed
     * read-only below.
     */
    private val _removeFlashSaleWarning =
        SingleLiveEvent<RemoveFlashSaleWarningState>()
    internal val removeFlashSaleWarning: LiveData<RemoveFlashSaleWarningState>
        get() = _removeFlashSaleWarning

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val stepObserver = Observer<CheckoutStep> {
        handleStep(it)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val previousStepObserver =
        Observer<Boolean> {
            previousStep()
        }

    @VisibleForTesting
    internal val removeFlashSaleWarningObserver =
        Observer<RemoveFlashSaleWarningState> {
            // Only HANDLE_WARNING reacts; every other state posted by the host is ignored here.
            if (it == RemoveFlashSaleWarningState.HANDLE_WARNING) {
                handleRemoveFlashSaleWarning()
            }
        }

    fun logEvent(message: String) {
        telemeter.record(CrashlyticsLoggingEvents.InformationalEvent(message))
    }

    /**
     * Records a [ExceptionLoggingEvent.NonFatalExceptionEvent] and calls [Activity.finish] so the user
     * cannot proceed with Checkout in this bad state.
     */
    fun logNonFatalAndFinishActivity(
        activity: Activity?,
        description: String
    ) {
        // The exception is built in both branches. Debug builds throw it at once and leave the
        // activity open; other builds record it and finish the activity, and a null activity means
        // it is only recorded.
        val e = IllegalStateException(description)
        // Debug builds throw the exception instead of recording it
        if (build.isDebug()) {
            throw e
        } else {
            telemeter.record(
                ExceptionLoggingEvent.NonFatalExceptionEvent(
                    description,
                    e
                )
            )
            activity?.finish()
        }
    }

    /**
     * Records checkout.checkoutType as it is at the time of the call, so the caller must set the
     * type first.
     */
    private fun logCheckoutStartEvent(isModify: Boolean) {
        telemeter.record(
            CheckoutStartupEvent.CheckoutTypeEvent(
                checkout.checkoutType,
                isModify
            )
        )
    }

    fun getCheckout(): Checkout.CheckoutData {
        return checkout.checkout
    }

    fun isModify(): Boolean {
        return checkout.basketType == BasketType.MODIFIABLE
    }
    /**
     * True only for a basket that is not MODIFIABLE and an order that is not V2; for example,
     * FULFILLABLE with isV2CheckoutOrder false gives true.
     */
    fun isLegacyFallout() =
        !isModify() && !checkout.isV2CheckoutOrder

    fun initViewModel(
        activity: Activity?,
        savedClicklistCheckout: ClickListCheckout?,
        savedCheckout: Checkout.CheckoutData?
    ) {
        telemeter.record(UpdateSupportGroupEvent(InfraSupportGroup.Checkout))
        // observeForever delivers a value that these LiveData already hold right away, so
        // handleStep can run during these calls, before the saved data below is applied.
        checkoutHost.proceedToStepLD.observeForever(stepObserver)
        checkoutHost.goToPreviousStep.observeForever(previousStepObserver)
        checkoutHost.removeFlashSaleWarningState.observeForever(removeFlashSaleWarningObserver)

        // With no saved Checkout data and a basket that is not MODIFIABLE, type and destination
        // come from the active modality. A missing modality or disabled cart ends checkout through
        // logNonFatalAndFinishActivity; with a null modality the message reads "Null ModalityType
        // is not supported by Checkout".
        if (savedCheckout == null) {
            logEvent(message = "No saved checkout to restore")
            if (checkout.basketType != BasketType.MODIFIABLE) {
                val modality = lafSelectors.activeModalityType()
                if (modality != null && lafSelectors.isCartEnabled()) {
                    checkout.setCheckoutType(modality)
                    checkout.destinationLocation = lafSelectors.getLocation()
                } else {
                    logNonFatalAndFinishActivity(
                        activity,
                        "${lafSelectors.activeModalityType() ?: "Null ModalityType"} is not supported by Checkout"
                    )
                }
            }
        } else {
            logEvent(message = "Setting checkout data")
            checkout.checkout = savedCheckout
        }

        // Same derivation for the ClickListCheckout restore; when both saved values are null, type
        // and destination are set twice from the same selectors, and a failed check logs and
        // finishes twice in non-debug builds.
        if (savedClicklistCheckout == null) {
            logEvent(message = "No saved clicklist checkout to restore")
            if (checkout.basketType != BasketType.MODIFIABLE) {
                val modality = lafSelectors.activeModalityType()
                if (modality != null && lafSelectors.isCartEnabled()) {
                    checkout.setCheckoutType(modality)
                    checkout.destinationLocation = lafSelectors.getLocation()
                } else {
                    logNonFatalAndFinishActivity(
                        activity,
                        "${lafSelectors.activeModalityType() ?: "Null ModalityType"} is not supported by Checkout"
                    )
                }
            }
        } else {
            logEvent(message = "Setting clicklist checkout data")
            clickListCheckout.reassignClickListCheckout(savedClicklistCheckout)
        }

        // Runs after restoration so the start event reports the restored or derived type and
        // basket.
        logCheckoutStartEvent(isModify = checkout.basketType == BasketType.MODIFIABLE)
        // Renders whatever step the checkout now holds; handleStep does nothing for a null step.
        handleStep(checkout.checkoutStep)
        // Paired with stopCheckoutFlow in onCleared.
        syncTimerManager.startCheckoutFlow()
    }

    /**
     * The outer launch cancels any pending press and schedules a new one. Example with the 150 ms
     * default: taps at 0 and 100 ms cancel the first, and the second fires at 250 ms. The step
     * sent is read when the delay ends, not at tap time.
     */
    fun checkoutButtonClicked(waitingTime: Long = WAIT_TIME) {
        viewModelScope.launch {
            preformButtonClicked?.cancel()
            preformButtonClicked = launch {
                delay(waitingTime)
                checkoutHost.checkoutButtonClicked(checkout.checkoutStep)
            }
        }
    }

    /**
     * Puts checkout into modify mode by copying the order's destination, original items, store
     * details, order id and type. Missing store details give FacilityType.UNKNOWN and null address
     * and name. basketType is set before moveToStep, so any CREATE_ORDER render that follows picks
     * the modify title.
     */
    fun updateClickListCheckoutForModifyOrder(orderToBeModified: OrderToBeModified) {
        preferenceManager.setBoolean("ORDER_MODIFY_MODE", true)
        checkout.destinationLocation = orderToBeModified.destinationLocation
        checkout.originalOrderItems = orderToBeModified.originalCart
        checkout.storeType = orderToBeModified.storeDetails?.storeType ?: FacilityType.UNKNOWN
        checkout.storeAddress = orderToBeModified.storeDetails?.address?.let {
            Address.fromAddressContract(it)
        }
        checkout.storeVanityName = orderToBeModified.storeDetails?.vanityName
        checkout.setOrderId(orderToBeModified.orderId)
        checkout.setCheckoutType(orderToBeModified.modalityType)
        checkout.basketType = BasketType.MODIFIABLE
        checkoutHost.moveToStep(CheckoutStep.CREATE_ORDER)
    }

    fun updateAlcoholDateOfBirth(date: Date) {
        checkout.alcoholDateOfBirth = date
    }

    /**
     * The step is stored before building, so builders, previousStep and checkoutButtonClicked all
     * see it. The when covers every CheckoutStep and yields the data. postValue delivers on the
     * main thread later, and if several values are posted before that, only the last is delivered.
     */
    private fun handleStep(step: CheckoutStep?) {
        step?.let { updateStep ->
            checkout.checkoutStep = updateStep
            when (updateStep) {
                CheckoutStep.SCHEDULING -> {
                    // Entering SCHEDULING empties the flash sale basket for the current modality,
                    // including when previousStep comes back here from a later step.
                    flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
                    buildSchedulingStep()
                }
                CheckoutStep.CREATE_ORDER -> {
                    buildCartReviewStep()
                }
                CheckoutStep.ITEM_FALLOUT -> {
                    buildItemFalloutStep()
                }
                CheckoutStep.PRICE_CHANGE -> {
                    buildPriceChangeStep()
                }
                CheckoutStep.PLACE_ORDER -> {
                    buildPlaceOrderStep()
                }
                CheckoutStep.ORDER_COMPLETE -> {
                    buildOrderCompleteStep()
                }
                CheckoutStep.HOME -> {
                    buildHomeStep()
                }
                CheckoutStep.CART -> {
                    buildCartStep()
                }
            }.let {
                checkoutStepDataLiveData.postValue(it)
            }
        }
    }

    /**
     * First forwards a button press to the host with a null step, then picks the step before the
     * current one.
     */
    fun previousStep() {
        checkoutHost.checkoutButtonClicked(null)
        val ship = checkout.checkoutType == CheckoutType.SHIP

        when (checkout.checkoutStep) {
            // Only SHIP goes from SCHEDULING back to CART; for every other type the step stays the
            // same.
            CheckoutStep.SCHEDULING -> if (ship) handleStep(CheckoutStep.CART)
            CheckoutStep.CREATE_ORDER -> handleStep(CheckoutStep.SCHEDULING)
            // A modify order goes back to its review step; a new order goes back to scheduling.
            CheckoutStep.ITEM_FALLOUT -> handleStep(if (isModify()) CheckoutStep.CREATE_ORDER else CheckoutStep.SCHEDULING)
            CheckoutStep.PRICE_CHANGE, CheckoutStep.PLACE_ORDER -> handleStep(CheckoutStep.SCHEDULING)
            CheckoutStep.ORDER_COMPLETE -> {
                // The host flag chooses between returning to PLACE_ORDER and leaving to HOME.
                if (checkoutHost.shouldGoBackToPlaceOrder) handleStep(CheckoutStep.PLACE_ORDER) else handleStep(
                    CheckoutStep.HOME
                )
            }
            else -> handleStep(CheckoutStep.CART)
        }
    }

    /**
     * Each builder returns a fixed layout for one step; only checkoutType, and in some builders
     * basketType, change the result.
     */
    private fun buildSchedulingStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.SCHEDULING,
            titleText = Resource(R.string.checkout_scheduling_header),
            showBottomBar = true,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = Resource(R.string.checkout_button_continue),
            showProgressBar = true,
            progressStep = buildProgressSteps(CheckoutStep.SCHEDULING),
            checkoutType = checkout.checkoutType
        )
    }

    /**
     * Only this step sets showTotalText true; the bottom bar is hidden for SHIP orders, and the
     * title depends on whether the basket is MODIFIABLE.
     */
    private fun buildCartReviewStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.CREATE_ORDER,
            titleText = Resource(
                if (checkout.basketType == BasketType.MODIFIABLE) R.string.cart_review_creating_modify_order
                else R.string.cart_review_creating_order
            ),
            showBottomBar = (checkout.checkoutType != CheckoutType.SHIP),
            showTotalText = true,
            legalText = null,
            checkoutButtonText = Resource(R.string.checkout_button_continue),
            showProgressBar = true,
            progressStep = buildProgressSteps(CheckoutStep.CREATE_ORDER),
            checkoutType = checkout.checkoutType
        )
    }

    /**
     * The progress bar is hidden here, although progress steps are still built and passed along.
     */
    private fun buildItemFalloutStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.ITEM_FALLOUT,
            titleText = Resource(R.string.checkout_unavailable_items_title),
            showBottomBar = true,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = Resource(R.string.checkout_button_remove_and_continue),
            showProgressBar = false,
            progressStep = buildProgressSteps(CheckoutStep.ITEM_FALLOUT),
            checkoutType = checkout.checkoutType
        )
    }

    private fun buildPriceChangeStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.PRICE_CHANGE,
            titleText = Resource(R.string.price_change_title),
            showBottomBar = true,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = Resource(R.string.price_change_button_text),
            showProgressBar = true,
            progressStep = buildProgressSteps(CheckoutStep.PRICE_CHANGE),
            checkoutType = checkout.checkoutType
        )
    }

    private fun buildPlaceOrderStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.PLACE_ORDER,
            titleText = Resource(R.string.payment_order_summary_header),
            showBottomBar = true,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = if (checkout.basketType == BasketType.FULFILLABLE) {
                Formatted(
                    R.string.place_order_place_order_button,
                    checkout.checkoutType.displayName
                )
            } else {
                Resource(R.string.submit_modified_order)
            },
            showProgressBar = true,
            progressStep = buildProgressSteps(CheckoutStep.PLACE_ORDER),
            checkoutType = checkout.checkoutType
        )
    }

    private fun buildOrderCompleteStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.ORDER_COMPLETE,
            titleText = Resource(R.string.order_confirmation_title),
            showBottomBar = true,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = Resource(R.string.back_to_home),
            showProgressBar = true,
            progressStep = buildProgressSteps(CheckoutStep.ORDER_COMPLETE),
            checkoutType = checkout.checkoutType
        )
    }

    /**
     * No title, button text, bar or progress entries; the view is expected to leave checkout for
     * this step.
     */
    private fun buildHomeStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.HOME,
            titleText = null,
            showBottomBar = false,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = null,
            showProgressBar = false,
            progressStep = emptyList(),
            checkoutType = checkout.checkoutType
        )
    }

    /**
     * Same empty layout as HOME, used by previousStep for SHIP scheduling and as its fallback.
     */
    private fun buildCartStep(): CheckoutStepData {
        return CheckoutStepData(
            checkoutStep = CheckoutStep.CART,
            titleText = null,
            showBottomBar = false,
            showTotalText = false,
            legalText = null,
            checkoutButtonText = null,
            showProgressBar = false,
            progressStep = emptyList(),
            checkoutType = checkout.checkoutType
        )
    }

    /**
     * Always returns two entries, DETAILS then PAYMENT. SCHEDULING gives IN_PROGRESS/FUTURE;
     * CREATE_ORDER, ITEM_FALLOUT and PRICE_CHANGE give COMPLETED/FUTURE; PLACE_ORDER gives
     * COMPLETED/IN_PROGRESS; the rest give COMPLETED/COMPLETED.
     */
    private fun buildProgressSteps(step: CheckoutStep): List<CheckoutProgressStep> {
        val list = mutableListOf<CheckoutProgressStep>()
        when (step) {
            CheckoutStep.SCHEDULING -> {
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.DETAILS,
                        stepStatus = STATUS.IN_PROGRESS
                    )
                )
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.PAYMENT,
                        stepStatus = STATUS.FUTURE
                    )
                )
            }
            CheckoutStep.CREATE_ORDER, CheckoutStep.ITEM_FALLOUT, CheckoutStep.PRICE_CHANGE -> {
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.DETAILS,
                        stepStatus = STATUS.COMPLETED
                    )
                )
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.PAYMENT,
                        stepStatus = STATUS.FUTURE
                    )
                )
            }
            CheckoutStep.PLACE_ORDER -> {
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.DETAILS,
                        stepStatus = STATUS.COMPLETED
                    )
                )
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.PAYMENT,
                        stepStatus = STATUS.IN_PROGRESS
                    )
                )
            }
            CheckoutStep.ORDER_COMPLETE, CheckoutStep.HOME, CheckoutStep.CART -> {
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.DETAILS,
                        stepStatus = STATUS.COMPLETED
                    )
                )
                list.add(
                    CheckoutProgressStep(
                        checkoutType = checkout.checkoutType,
                        type = TYPE.PAYMENT,
                        stepStatus = STATUS.COMPLETED
                    )
                )
            }
        }
        // Returns a read-only copy, so the mutable working list does not escape.
        return list.toList()
    }

    override fun onCleared() {
        super.onCleared()
        // Reverses the registrations from initViewModel; LiveData.removeObserver ignores an
        // observer that was never added.
        checkoutHost.proceedToStepLD.removeObserver(stepObserver)
        checkoutHost.goToPreviousStep.removeObserver(previousStepObserver)
        checkoutHost.removeFlashSaleWarningState.removeObserver(removeFlashSaleWarningObserver)
        syncTimerManager.stopCheckoutFlow()
    }

    fun removeFlashSaleItems() {
        // Clears the same per-modality basket that entering SCHEDULING clears.
        flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
    }

    fun onBackPressed() {
        // Back press only asks for a warning decision; it never changes the step.
        handleRemoveFlashSaleWarning()
    }

    /**
     * Posts whether the warning about removing flash sale items should be shown.
     */
    fun handleRemoveFlashSaleWarning() {
        // In ITEM_FALLOUT the warning is always suppressed, whatever the basket holds.
        if (checkout.checkoutStep == CheckoutStep.ITEM_FALLOUT) {
            _removeFlashSaleWarning.postValue(RemoveFlashSaleWarningState.DONT_SHOW_WARNING)
            return
        }

        val flashSaleItems = flashSaleBasket.getFlashSaleItems(checkout.checkoutType.toModalityType())
        // Any flash sale item for the current modality shows the warning; an empty list suppresses
        // it.
        if (flashSaleItems.isNotEmpty()) {
            _removeFlashSaleWarning.postValue(RemoveFlashSaleWarningState.SHOW_WARNING)
        } else {
            _removeFlashSaleWarning.postValue(RemoveFlashSaleWarningState.DONT_SHOW_WARNING)
        }
    }

    fun onRemoveFlashSaleWarningHandled() {
        // If the host's state is HANDLE_WARNING, the request came from the host, so the
        // acknowledgment goes back to the host; otherwise WARNING_HANDLED is posted locally.
        if (checkoutHost.removeFlashSaleWarningState.value == RemoveFlashSaleWarningState.HANDLE_WARNING) {
            checkoutHost.onRemoveFlashSaleWarningHandled()
        } else {
            _removeFlashSaleWarning.postValue(RemoveFlashSaleWarningState.WARNING_HANDLED)
        }
    }

    /**
     * One immutable description of how to render a step; every builder here passes null legalText.
     */
    data class CheckoutStepData(
        val checkoutStep: CheckoutStep,
        val titleText: StringResult?,
        val showBottomBar: Boolean,
        val showTotalText: Boolean = false,
        val legalText: String?,
        val checkoutButtonText: StringResult?,
        val showProgressBar: Boolean = true,
        val progressStep: List<CheckoutProgressStep>,
        val checkoutType: CheckoutType
    )
}
