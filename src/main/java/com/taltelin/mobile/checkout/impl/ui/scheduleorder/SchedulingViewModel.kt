/*
 * Runs the scheduling step of checkout. It listens to scheduling data, scheduling errors,
 * checkout-button clicks and item cache updates, and turns them into screen state, quote state and
 * calls on the checkout host. initViewModel must run first: its first call fires start-checkout
 * analytics, registers the forever observers that onCleared removes, disables the checkout button
 * and marks the total as refreshing. Each scheduling object refreshes the total and enables the
 * button only when all required fields are present. Proceeding validates the latest object again,
 * saves contact info and shipping options on the shared Checkout, and on success stores the
 * address and location and moves the host to CREATE_ORDER.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkoutcore.ContactInformation
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.ItemCacheNotifier
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * ViewModel for Order Scheduling
 */
@Suppress("LongParameterList", "TooManyFunctions")
class SchedulingViewModel @Inject constructor(
    private val schedulingLiveData: SchedulingLiveData,
    private val cartHelper: CartHelper,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val checkoutHost: CheckoutHost,
    private val itemCacheNotifier: ItemCacheNotifier,
    private val quoteItemHelper: QuoteItemHelper,
    private val checkout: Checkout
) : ViewModel() {
    /**
     * Posted with the current checkout type on every initViewModel call, not just the first.
     */
    private val fulfillmentTypeLD = SingleLiveEvent<CheckoutType>()
    internal val fulfillmentTypeLiveData: LiveData<CheckoutType> =
        fulfillmentTypeLD

    /**
     * setDateOfBirth reads this value to decide whether the date-of-birth prompt is the state to
     * clear.
     */
    private val stateLD: MutableLiveData<STATE> = MutableLiveData()
    internal val stateLiveData: LiveData<STATE> = stateLD
    /**
     * Only handleSchedulingError writes this value, so it carries quote failures and never
     * successes.
     */
    private val quoteStateLD: MutableLiveData<QuoteState> = MutableLiveData()
    internal val quoteStateLiveData: LiveData<QuoteState> = quoteStateLD

    /**
     * Registered with observeForever, which has no lifecycle owner, so it stays attached until
     * onCleared removes it.
     */
    @VisibleForTesting
    internal val observer = Observer<SchedulingLiveData.SchedulingObject> {
        handleSchedulingObject(it)
    }

    /**
     * The host's click stream is shared across checkout steps, so only a click while the step is
     * SCHEDULING proceeds; null and other steps are ignored.
     */
    @VisibleForTesting
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        if (it == CheckoutStep.SCHEDULING) {
            onProceed()
        }
    }

    /**
     * The update status itself is ignored; any item cache change triggers a full total recompute.
     */
    @VisibleForTesting
    internal val itemCacheObserver = Observer<ItemCacheNotifier.ItemCacheUpdateStatus> {
        updateCheckoutTotal()
    }

    @VisibleForTesting
    internal val schedulingErrorObserver = Observer<SchedulingLiveData.SchedulingError> {
        handleSchedulingError(it)
    }

    /**
     * Guards one-time setup so repeated initViewModel calls do not register observers twice or
     * fire start-checkout analytics again.
     */
    private var isInitialized = false

    /**
     * The loaded event, the checkout-type post and the date-of-birth check run on every call.
     * Observer registration, start analytics, disabling the button and the Refreshing total run
     * only on the first call.
     */
    fun initViewModel(fromPage: FromPage) {
        schedulingAnalyticsManager.fireSchedulingLoadedEvent()
        val firstInit = !isInitialized
        isInitialized = true
        if (firstInit) {
            fireStartCheckoutIfNeeded(fromPage)
            setupObservers()
            checkoutHost.enableCheckoutButton(false)
        }
        fulfillmentTypeLD.postValue(checkout.checkoutType)
        checkToShowDateOfBirth(checkout.checkoutType)
        if (firstInit) {
            checkoutHost.setTotal(CheckoutTotal.Refreshing)
        }
    }

    /**
     * Saving the date on Checkout means later checkToShowDateOfBirth runs no longer prompt. The
     * state moves to HIDE_LOADING only if the prompt is showing, so LOADING or ERROR are left as
     * they are.
     */
    fun setDateOfBirth(date: Date) {
        checkout.alcoholDateOfBirth = date
        if (stateLD.value == STATE.SHOW_DATE_OF_BIRTH_PROMPT) {
            stateLD.postValue(STATE.HIDE_LOADING)
        }
        schedulingAnalyticsManager.fireDateOfBirthEnteredEvent()
    }

    fun hideLoadingState() {
        checkoutHost.enableCheckoutButton(true)
        checkoutHost.showOrHideBottomBar(true)
        stateLD.postValue(STATE.HIDE_LOADING)
        checkoutHost.showOrHideBottomBar(true)
    }

    fun retryQuotes() {
        schedulingLiveData.retryQuotes()
    }

    /**
     * Refreshing is shown at once. If getCartTotal returns null because no shipping options are
     * stored yet, the total stays Refreshing until a later update succeeds.
     */
    private fun updateCheckoutTotal() {
        checkoutHost.setTotal(CheckoutTotal.Refreshing)
        viewModelScope.launch {
            getCartTotal()?.let { checkoutHost.setTotal(CheckoutTotal.Total(it)) }
        }
    }

    /**
     * Collects the items of every stored shipping option; for example, two vendor options give a
     * two-element list. The helper then resolves the multi-quote total for the current checkout
     * type, which is converted to Double.
     */
    private suspend fun getCartTotal(): Double? {
        if (checkout.shippingOptions.isEmpty()) return null
        val itemList = arrayListOf<Items>()
        checkout.shippingOptions.forEach {
            itemList.add(it.items)
        }
        return quoteItemHelper.getIncludedResolvedMultiQuoteCartTotal(
            itemList,
            checkout.checkoutType,
        ).toDouble()
    }

    private suspend fun fireContinueCheckoutAnalytic() {
        schedulingAnalyticsManager.fireContinueCheckoutEvent()
    }

    /**
     * The non-fulfillable count is the whole-cart count (null modality) minus the count for this
     * checkout's modality; for example, 7 items with 5 fulfillable reports 2. The work runs in a
     * coroutine, so initViewModel does not wait for the cart queries.
     */
    @Suppress("MagicNumber")
    private fun fireStartCheckoutIfNeeded(fromPage: FromPage) {
        viewModelScope.launch {
            val fulfillableCartCount = cartHelper.getCartCount(checkout.checkoutType.toModalityType())
            val totalCartCount = cartHelper.getCartCount(null)
            val fulfillableCartList =
                cartHelper.getCartItemList(checkout.checkoutType.toModalityType())
            val basketId =
                cartHelper.getBasketId(BasketType.FULFILLABLE)
            schedulingAnalyticsManager.fireStartCheckoutEvent(
                basketId,
                fulfillableCartList,
                totalCartCount - fulfillableCartCount,
                fromPage,
                checkout.checkoutType,
            )
        }
    }

    /**
     * Pass-through so the UI can report a vendor quote error without touching the analytics
     * manager.
     */
    fun fireQuoteVendorErrorAnalytics(isTaltelin: Boolean, errorMessage: String) {
        schedulingAnalyticsManager.fireQuoteVendorErrorAnalytic(isTaltelin, errorMessage)
    }

    /**
     * Prompts only when the cart for this modality holds alcohol and no date is stored yet, and
     * shows the bottom bar together with the prompt.
     */
    private fun checkToShowDateOfBirth(checkoutType: CheckoutType) {
        viewModelScope.launch {
            val hasAlcohol = cartHelper.hasAlcoholItems(checkoutType.toModalityType())
            if (hasAlcohol && checkout.alcoholDateOfBirth == null) {
                stateLD.postValue(STATE.SHOW_DATE_OF_BIRTH_PROMPT)
                checkoutHost.showOrHideBottomBar(true)
            }
        }
    }

    private fun setupObservers() {
        schedulingLiveData.scheduleLiveData.observeForever(observer)
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        schedulingLiveData.schedulingErrorLD.observeForever(schedulingErrorObserver)
        itemCacheNotifier.itemCacheLiveData.observeForever(itemCacheObserver)
    }

    /**
     * Every scheduling object, valid or not, refreshes the total; only the button's enabled state
     * depends on validation.
     */
    private fun handleSchedulingObject(schedulingObject: SchedulingLiveData.SchedulingObject) {
        updateCheckoutTotal()
        checkoutHost.enableCheckoutButton(preformShipValidation(schedulingObject))
    }

    /**
     * Both error kinds become QuoteState values; GlobalFallout carries the affected UPCs to the
     * UI.
     */
    private fun handleSchedulingError(error: SchedulingLiveData.SchedulingError) {
        when(error) {
            is SchedulingLiveData.SchedulingError.QuotesCommunicationError -> {
                // isTaltelin is passed through so the UI can tell which vendor's quote call failed.
                quoteStateLD.postValue(QuoteState.CommunicationFailed(error.isTaltelin))
            }
            is SchedulingLiveData.SchedulingError.QuoteGlobalFalloutError -> {
                quoteStateLD.postValue(QuoteState.GlobalFallout(error.upcs))
            }
        }
    }

    /**
     * True only when address, contact info and location are non-null and the vendor option map has
     * at least one entry; for example, an empty map returns false and keeps the button disabled.
     */
    private fun preformShipValidation(schedulingObject: SchedulingLiveData.SchedulingObject):
        Boolean {
        return (
            schedulingObject.let {
                if (it.checkoutAddress != null &&
                    it.shippingVendorOptions != null &&
                    it.shippingVendorOptions!!.isNotEmpty() &&
                    it.contactInformation != null &&
                    it.location != null
                ) {
                    return@let true
                }
                return@let false
            }
            )
    }

    /**
     * Reads the value currently held by scheduleLiveData. If nothing has been delivered yet, it
     * shows ERROR and hides the bottom bar instead of proceeding.
     */
    fun onProceed() {
        schedulingLiveData.scheduleLiveData.value?.let {
            handleShipOrder(
                it,
            )
        } ?: run {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * Unlike the validation-failure path in handleShipOrder, this re-enables the checkout button
     * so the user can press it again after the error.
     */
    private fun addBackListenerAndSetError() {
        checkoutHost.enableCheckoutButton(true)
        stateLD.postValue(STATE.ERROR)
        checkoutHost.showOrHideBottomBar(false)
    }

    /**
     * Validation runs again because onProceed reads the current value directly, and the !! unwraps
     * below depend on every field being non-null.
     */
    private fun handleShipOrder(schedulingObject: SchedulingLiveData.SchedulingObject) {
        if (preformShipValidation(schedulingObject)) {
            val order =
                ShippingOrderWrapper(
                    schedulingObject.checkoutAddress!!,
                    schedulingObject.shippingVendorOptions!!.values.toMutableList(),
                    schedulingObject.contactInformation!!,
                    schedulingObject.location!!,
                )
            // LOADING and the hidden bottom bar are posted before the coroutine starts, so the UI
            // is blocked while data is saved.
            stateLD.postValue(STATE.LOADING)
            checkoutHost.showOrHideBottomBar(false)
            viewModelScope.launch {
                // Contact info is saved first; only the awaited shipping-options result decides
                // between success and error.
                buildAndSaveContactInfo(order.contactInfo)
                val shippingOptionsDeferred = async {
                    buildAndSaveShippingOptions(order.shippingOptions)
                }
                val quoteState = shippingOptionsDeferred.await()
                handleShipOrderResult(quoteState, order)
            }
        } else {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * Any state other than SUCCESS shows the error and re-enables the button. On success,
     * analytics fire first, then the converted address and location are written to Checkout before
     * the host moves to CREATE_ORDER.
     */
    private suspend fun handleShipOrderResult(
        quoteServiceCallState: STATE,
        shippingOrderWrapper: ShippingOrderWrapper
    ) {
        if (quoteServiceCallState != STATE.SUCCESS) {
            addBackListenerAndSetError()
            return
        }
        fireContinueCheckoutAnalytic()
        checkout.checkoutAddress =
            Address.fromAddressContract(shippingOrderWrapper.checkoutAddress)
        checkout.destinationLocation = shippingOrderWrapper.location
        stateLD.postValue(STATE.SUCCESS)
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.moveToStep(CheckoutStep.CREATE_ORDER)
    }

    /**
     * Stores the passed contact info object on the shared Checkout.
     */
    private fun buildAndSaveContactInfo(contactInfo: CheckoutContactInfo) {
        val contactInformation = ContactInformation()
        contactInformation.firstName = contactInfo.firstName
        contactInformation.lastName = contactInfo.lastName
        contactInformation.phoneNumber = contactInfo.phoneNumber
        contactInfo.smsOptIn = contactInfo.smsOptIn
        checkout.contactInfo = contactInfo
    }

    /**
     * Returns SUCCESS unconditionally after storing the options, which getCartTotal reads
     * afterwards.
     */
    internal fun buildAndSaveShippingOptions(shippingOptionList: List<ShipQuoteOptionWrapper>): STATE {
        checkout.setShippingOptions(shippingOptionList)
        return STATE.SUCCESS
    }

    /**
     * Removes all four forever observers so the longer-lived LiveData sources stop referencing
     * this view model.
     */
    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.scheduleLiveData.removeObserver(observer)
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        schedulingLiveData.schedulingErrorLD.removeObserver(schedulingErrorObserver)
        itemCacheNotifier.itemCacheLiveData.removeObserver(itemCacheObserver)
    }

    /**
     * SHOW_DATE_OF_BIRTH_PROMPT is the only state setDateOfBirth replaces, with HIDE_LOADING.
     */
    enum class STATE {
        LOADING,
        HIDE_LOADING,
        SUCCESS,
        ERROR,
        SHOW_DATE_OF_BIRTH_PROMPT
    }

    /**
     * isTaltelin tells which vendor's quote call failed, and upcs lists the items hit by a global
     * fallout.
     */
    sealed class QuoteState {
        data class CommunicationFailed(val isTaltelin: Boolean) : QuoteState()
        data class GlobalFallout(val upcs: List<String>) : QuoteState()
    }

    /**
     * Built only after preformShipValidation passes, so it holds the non-null copies of the fields
     * it checked.
     */
    data class ShippingOrderWrapper(
        var checkoutAddress: AddressContract,
        var shippingOptions: List<ShipQuoteOptionWrapper>,
        var contactInfo: CheckoutContactInfo,
        var location: Location,
    )
}
