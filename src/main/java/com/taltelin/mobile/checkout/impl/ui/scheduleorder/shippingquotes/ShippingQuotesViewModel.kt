/*
 * Drives the shipping-quotes step of scheduling. It finds the saved address for the checkout's
 * modality, checks that address with the LAF service and posts the result as an address state into
 * the shared SchedulingLiveData. It also observes that same address state. When an address is
 * eligible, it collects the ship cart, requests quotes, preselects one option per vendor and posts
 * a ShippingQuotesData for the screen. It then writes the quoted quantities back to the cart. The
 * eligibility check stores checkout.destinationLocation and the quote request reads it, so
 * eligibility has to finish before quoting. initViewModel registers the forever observers and
 * onCleared removes them.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ShipQuoteWrapper
import com.taltelin.mobile.checkout.impl.interactors.QuotesAndPromisingServiceManager
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.model.ErrorQuote
import com.taltelin.mobile.checkout.model.GlobalQuoteItem
import com.taltelin.mobile.checkout.model.Quote
import com.taltelin.mobile.checkout.model.QuoteAddressContract
import com.taltelin.mobile.checkout.model.Quotes
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.model.Vendor
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.eligibility.AddressValidForModality
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.store.model.Address
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Keeps screen state in _shippingQuotesDataLD, and keeps address and vendor selections in the
 * shared schedulingLiveData so other scheduling screens see the same values.
 */
class ShippingQuotesViewModel @Inject constructor(
    private val quoteAndPromisingServiceManager: QuotesAndPromisingServiceManager,
    private val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val taltelinBanner: TaltelinBanner,
    private val lafServiceManager: LAFServiceManager,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) : ViewModel() {
    /**
     * This observer is registered with observeForever, so it runs with no lifecycle owner and must
     * be removed in onCleared. Each address state posted to the shared data re-enters
     * handleAddressState, including states this class posts itself.
     */
    @VisibleForTesting
    internal val addressStateObserver = Observer<SchedulingLiveData.AddressState>(::handleAddressState)
    /**
     * Also registered forever. It reacts only to Retry errors, via handleError.
     */
    @VisibleForTesting
    internal val schedulingErrorObserver = Observer<SchedulingLiveData.SchedulingError>(::handleError)

    /**
     * The identity map exposes the shared address state as read-only LiveData. Like any map
     * result, it only emits while something observes it.
     */
    val addressData: LiveData<SchedulingLiveData.AddressState> =
        schedulingLiveData.addressStateLD.map { it }

    /**
     * Mutable backing field for the screen state. Every write uses postValue, so coroutine and
     * observer code can update it from any thread.
     */
    private val _shippingQuotesDataLD: MutableLiveData<ShippingQuotesData> = MutableLiveData()
    val shippingQuotesDataLD: LiveData<ShippingQuotesData>
        get() = _shippingQuotesDataLD

    /**
     * Holds the running cart collection so that a newer eligible address cancels the older one.
     * Without it, two collections could post quotes for different addresses.
     */
    private var cartItemsJob: Job? = null

    /**
     * The address lookup starts first and Loading is shown right away. If addressStateLD already
     * holds a value when the observers register, LiveData delivers it to handleAddressState at
     * once.
     */
    fun initViewModel() {
        getLocation()
        _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)

        schedulingLiveData.addressStateLD.observeForever(addressStateObserver)
        schedulingLiveData.schedulingErrorLD.observeForever(schedulingErrorObserver)
    }

    private fun handleError(error: SchedulingLiveData.SchedulingError) {
        // Other SchedulingError kinds are ignored here.
        if (error is SchedulingLiveData.SchedulingError.Retry) {
            retry()
        }
    }

    /**
     * Reloads quotes only when the current address state is AddressEligible. A null, loading,
     * ineligible or error state does nothing.
     */
    fun retry() {
        schedulingLiveData.addressStateLD.value?.let { addressState ->
            if (addressState is SchedulingLiveData.AddressState.AddressEligible) {
                getCartItems(addressState.addressContract)
            }
        }
    }

    fun fireChangeAddressAnalytic() {
        schedulingAnalyticsManager.fireChangeAddressEvent()
    }

    fun fireIneligibleAddressAnalytic(message: String) {
        schedulingAnalyticsManager.fireIneligibleAddressAnalytic(message)
    }

    fun validateAddress(
        address: Address?,
        destinationLocation: Location?
    ) {
        // A null address builds no contract, so nothing happens. The stored location is cleared
        // first so a stale one can't outlive the new check.
        buildAddressContract(address)?.let { addressContract ->
            schedulingLiveData.clearLocation()
            checkShippingEligibility(addressContract, destinationLocation)
        }
    }

    fun getLocation() {
        getAddressWithModality()
    }

    /**
     * An address whose first line is null or empty counts as missing. In that case HasNoAddress is
     * posted and no eligibility check runs.
     */
    private fun getAddressWithModality() {
        viewModelScope.launch {
            lafSelectors.address(checkout.checkoutType.toModalityType())
                .takeIf { !it?.firstAddressLine.isNullOrEmpty() }?.let { address ->
                    schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Loading)
                    // The location read for the same modality is passed on as the destination that
                    // updateAddress later requires.
                    val location = lafSelectors.getLocation(checkout.checkoutType.toModalityType())
                    checkShippingEligibility(address.toAddressContract(), location)
                } ?: schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.HasNoAddress)
        }
    }

    private fun checkShippingEligibility(
        checkoutAddress: AddressContract,
        destinationLocation: Location?
    ) {
        // Posts Loading before the suspending validation call, so observers show a spinner while
        // the service answers.
        viewModelScope.launch {
            schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Loading)
            val modality = lafServiceManager.validateAddressForActiveModality(
                checkoutAddress,
                checkout.checkoutType.toModalityType()
            )
            handleShippingEligibilityResponse(modality, destinationLocation, checkoutAddress)
        }
    }

    /**
     * Maps the service answer to an address state. A null answer becomes Error. An ineligible
     * answer posts the address as it was entered. An eligible answer fires the verify analytic,
     * stores the validated location and passes the returned, possibly corrected, address to
     * updateAddress.
     */
    private fun handleShippingEligibilityResponse(
        addressEligibilityResponse: AddressValidForModality?,
        destinationLocation: Location?,
        checkoutAddress: AddressContract
    ) {
        if (addressEligibilityResponse != null) {
            if (addressEligibilityResponse.isEligible) {
                schedulingAnalyticsManager.fireVerifyAddressAnalytic(true)
                schedulingLiveData.setLocation(addressEligibilityResponse.address.location)
                updateAddress(
                    addressEligibilityResponse.address.address,
                    destinationLocation,
                    addressEligibilityResponse.corrected
                )
            } else {
                schedulingLiveData.postAddressState(
                    SchedulingLiveData.AddressState.AddressIneligible(checkoutAddress)
                )
            }
        } else {
            onEligibilityError()
        }
    }

    private fun onEligibilityError() {
        schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.Error)
    }

    private fun updateAddress(
        address: AddressContract?,
        destinationLocation: Location?,
        corrected: Boolean
    ) {
        // The destination is written to checkout before AddressEligible is posted. That post leads
        // to getCartItems and then getShippingQuotes, which reads checkout.destinationLocation and
        // posts Error if it is null.
        if (address != null && destinationLocation != null) {
            updateCheckoutModality(destinationLocation)
            schedulingLiveData.postAddressState(
                SchedulingLiveData.AddressState.AddressEligible(address, corrected)
            )
        } else if (address != null && destinationLocation == null) {
            schedulingLiveData.postAddressState(
                SchedulingLiveData.AddressState.AddressIneligible(address)
            )
        } else {
            schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.AddressUnvalidated)
        }
    }

    private fun updateCheckoutModality(destinationLocation: Location) {
        checkout.destinationLocation = destinationLocation
    }

    /**
     * Address lines are kept in the order addressLine2, then streetAddress, with blank entries
     * dropped. A blank addressLine2 leaves just the street line, and two blank lines give an empty
     * list.
     */
    private fun buildAddressContract(address: Address?): AddressContract? {
        return address?.let {
            AddressContract(
                listOf(
                    address.addressLine2,
                    address.streetAddress
                ).filterNot { address -> address.isNullOrBlank() }.filterNotNull(),
                address.city,
                address.postalCode,
                address.state,
                address.countryCode
            )
        }
    }

    /**
     * Returns null when the quotes exclude no items. Otherwise it groups the excluded quote items
     * by seller name, in cart order, because mutableMapOf keeps insertion order. The Boolean is
     * true when any excluded item's code contains COMMUNICATION_FAILED. Example: cart items A with
     * seller S, B with no seller and C, where A and B are excluded and B is a communication
     * failure. The result is S with A, then the banner name with B, and true.
     */
    private fun buildErrorQuotes(
        shipQuotes: Quotes,
        shippingCartItemsList: List<CartItem>
    ): Pair<List<ErrorQuote>, Boolean>? {
        if (shipQuotes.excludedItems.isEmpty()) {
            return null
        }
        val errorQuotes = mutableListOf<ErrorQuote>()
        val tempQuote = mutableMapOf<String, MutableList<GlobalQuoteItem>>()
        var communicationError = false
        val excludedItemIds = shipQuotes.excludedItems.map { it.upc }

        shippingCartItemsList.forEach {
            if (!excludedItemIds.contains(it.upc)) return@forEach
            // Cannot fail, since the check above has already confirmed that the upc is excluded.
            // If the cart holds the same upc twice, the same excluded entry is added twice.
            val item = shipQuotes.excludedItems.first { quoteItem ->
                quoteItem.upc == it.upc
            }
            if (!communicationError && item.code.contains(COMMUNICATION_FAILED)) {
                communicationError = true
            }
            // Items without seller info are grouped under the banner's display text, which is also
            // the name used for the matching vendor in enrichShippingQuoteOptions.
            val storeName = it.sellerInfo?.name ?: taltelinBanner.displayText
            if (tempQuote[storeName] != null) {
                tempQuote[storeName]?.add(item)
            } else {
                tempQuote[storeName] = mutableListOf(item)
            }
        }
        tempQuote.forEach {
            errorQuotes.add(ErrorQuote(it.key, it.value))
        }
        return Pair(errorQuotes, communicationError)
    }

    /**
     * Ineligible and Error both show NotEligible. Any state not listed, such as HasNoAddress or
     * AddressUnvalidated, posts the zero state and flags a shipping option error.
     */
    private fun handleAddressState(addressState: SchedulingLiveData.AddressState) {
        when (addressState) {
            is SchedulingLiveData.AddressState.AddressEligible -> getCartItems(addressState.addressContract)
            is SchedulingLiveData.AddressState.Loading, is SchedulingLiveData.AddressState.WaitForEligibility -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)
            }
            is SchedulingLiveData.AddressState.AddressIneligible -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.NotEligible)
            }
            is SchedulingLiveData.AddressState.Error -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.NotEligible)
            }
            else -> {
                postZeroState()
            }
        }
    }

    private fun getCartItems(checkoutAddress: AddressContract) {
        cartItemsJob?.cancel()
        // The retry flow keeps collecting until it is cancelled, so each later ship cart emission
        // requests quotes again for the same address.
        cartItemsJob = viewModelScope.launch {
            _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)
            cartHelper.getCartItemListRetryFlow(ModalityType.SHIP)
                .collect { cartItemList ->
                    schedulingLiveData.clearShippingVendorOptions()
                    getShippingQuotes(checkoutAddress, cartItemList)
                }
        }
    }

    /**
     * Quotes stay null unless the result is Success. A Failure is logged with its endpoint,
     * response code, reason and correlation id, and any non-success result ends in the error
     * state.
     */
    private suspend fun getShippingQuotes(
        checkoutAddress: AddressContract,
        shippingCartItemsList: List<CartItem>
    ) {
        var quotes: Quotes? = null
        val destinationLocation = checkout.destinationLocation
        if (destinationLocation == null) {
            postErrorState()
        } else {
            val getQuotesResult = quoteAndPromisingServiceManager.getQuotes(
                destinationLocation,
                QuoteAddressContract(checkoutAddress),
                shippingCartItemsList, CheckoutType.SHIP
            )
            if (getQuotesResult is QuotesAndPromisingServiceManager.QuotesServiceResult.Success) {
                quotes = getQuotesResult.quotes
            } else if (getQuotesResult is QuotesAndPromisingServiceManager.QuotesServiceResult.Failure) {
                with(getQuotesResult) {
                    logErrorAnalytics(
                        endPoint = this.endPoint,
                        responseCode = this.responseCode,
                        cause = this.reason,
                        corrId = this.correlationId
                    )
                }
            }
        }
        if (quotes != null) {
            handleShippingQuotes(quotes, shippingCartItemsList)
        } else {
            postErrorState()
        }
    }

    /**
     * Produces one wrapper per vendor quote, renamed for display. The first option of each vendor
     * is marked selected, stored in schedulingLiveData as that vendor's choice, added to the
     * defaults and set as selectedId. A vendor with no options gets a wrapper with an empty list
     * and no selection.
     */
    private fun enrichShippingQuoteOptions(shippingOptions: List<Quote>): List<ShipQuoteWrapper> {
        val enrichedShippingOptions = mutableListOf<ShipQuoteWrapper>()
        val defaultOptions = mutableListOf<ShipQuoteOptionWrapper>()
        shippingOptions.forEach { optionsForVendor ->
            val vendorOptions = mutableListOf<ShipQuoteOptionWrapper>()
            // The Taltelin vendor is shown with the banner's display name.
            val vendorName = with(optionsForVendor.vendor) {
                if (this.id == "KR001") {
                    taltelinBanner.displayText
                } else {
                    this.name
                }
            }
            // Only the vendor name changes. The id is kept, so selections stay keyed by the real
            // vendor id.
            val renamedVendor = ShipQuoteWrapper(
                optionsForVendor.copy(vendor = Vendor(optionsForVendor.vendor.id, vendorName))
            )

            optionsForVendor.options.forEachIndexed { index, option ->
                val first = (index == 0)
                val shipQuoteWrapper = ShipQuoteOptionWrapper(
                    option = option,
                    selected = first,
                    vendorId = optionsForVendor.vendor.id,
                    vendorName = vendorName,
                    expiration = optionsForVendor.expiration,
                    items = optionsForVendor.items,
                    shipDistributionCenter = optionsForVendor.storeId
                )
                vendorOptions.add(shipQuoteWrapper)
                if (first) {
                    // Set first ship options as default options.
                    schedulingLiveData.updateShippingVendorOption(
                        optionsForVendor.vendor.id,
                        shipQuoteWrapper
                    )
                    defaultOptions.add(shipQuoteWrapper)
                    renamedVendor.selectedId = option.id
                }
            }
            renamedVendor.options.addAll(vendorOptions)
            enrichedShippingOptions.add(renamedVendor)
        }
        // Store the shipping options without error quotes.
        checkout.setShippingOptions(defaultOptions)
        return enrichedShippingOptions
    }

    /**
     * A null result shows the error state and an empty quote list shows the zero state. Otherwise
     * defaults are stored during enrichment, before the screen state is posted.
     */
    private suspend fun handleShippingQuotes(
        shipQuotes: Quotes?,
        shippingCartItemsList: List<CartItem>
    ) {
        if (shipQuotes == null) {
            postErrorState()
            return
        }
        if (shipQuotes.quotes.isEmpty()) {
            postZeroState()
            return
        }
        val shippingQuoteOptions = enrichShippingQuoteOptions(shipQuotes.quotes)
        val errorQuotesInfo = buildErrorQuotes(shipQuotes, shippingCartItemsList)
        // Error groups are shown on screen only for a communication failure. Example: excluded
        // items with no communication failure give null errorQuotes, and the second branch below
        // reports them as a global fallout instead.
        val errorQuotes = if (errorQuotesInfo?.second == true) {
            errorQuotesInfo.first
        } else {
            null
        }
        _shippingQuotesDataLD.postValue(
            ShippingQuotesData.ShippingQuotes(
                shipQuotes = shippingQuoteOptions,
                errorQuotes = errorQuotes
            )
        )
        // handle error states
        when {
            // The flag posted is true only when the first error group is the banner's own vendor
            // name. An empty list or any other seller gives false.
            errorQuotesInfo?.second == true -> {
                schedulingLiveData.postQuoteCommunicationError(
                    errorQuotesInfo.first.getOrNull(0)?.let {
                        it.vendorName == taltelinBanner.displayText
                    } == true
                )
            }
            errorQuotesInfo?.first?.isNotEmpty() == true -> {
                // The set removes repeated upcs across seller groups before the fallout error is
                // posted.
                val items: MutableSet<String> = mutableSetOf()
                errorQuotesInfo.first.forEach { quote ->
                    quote.excludedItems.forEach {
                        items.add(it.upc)
                    }
                }
                schedulingLiveData.postQuoteGlobalFalloutError(
                    SchedulingLiveData.SchedulingError.QuoteGlobalFalloutError(
                        items.toList()
                    )
                )
            }
        }
        updateCartQuantity(shipQuotes, shippingCartItemsList)
    }

    /**
     * Maps each included upc to its quoted quantity, with later quotes overwriting earlier ones
     * for the same upc. It sets those quantities on the matching cart items, saves them and reads
     * them back. Example: a ship cart of 3 items with 2 included upcs gives sizes 3 and 2, so the
     * availability event is recorded with both counts.
     */
    private suspend fun updateCartQuantity(
        quotes: Quotes,
        itemsInCart: List<CartItem>
    ) {
        val adjustedQuantities = mutableMapOf<String, Int>()
        quotes.quotes.forEach {
            it.items.included.forEach { quotedItem ->
                adjustedQuantities[quotedItem.upc] = quotedItem.quantity
            }
        }
        val cartItems = cartHelper.getCartItemsByUpc(adjustedQuantities.keys.toList(), checkout.checkoutType.toModalityType())
        cartItems.forEach {
            // Items with no quoted quantity keep their current cart quantity.
            val quantity = adjustedQuantities[it.upc] ?: return@forEach
            it.cartQuantity = quantity
        }
        // The cart is written only when a quantity actually changed, per the helper's contract.
        cartHelper.addOrUpdateCartItemListOnlyIfThereAreChanges(cartItems, null, checkout.checkoutType.toModalityType())
        val itemsInCartAfterUpdate = cartHelper.getCartItemsByUpc(adjustedQuantities.keys.toList(), checkout.checkoutType.toModalityType())
        if (itemsInCart.size != itemsInCartAfterUpdate.size) {
            telemeter.record(
                SchedulingAnalyticEvents.UpdateItemAvailabilityEvent(
                    pageName = AppPageName.CheckoutShipFulfillment,
                    quoteItemAnalyticsWrapper = QuoteItemHelper.QuoteItemsAnalyticsWrapper(
                        itemsInCartAfterUpdate,
                        itemsInCart.size,
                        itemsInCartAfterUpdate.size
                    ),
                    basketId = cartHelper.getBasketId(BasketType.FULFILLABLE),
                    checkoutType = checkout.checkoutType
                )
            )
        }
    }

    /**
     * Updates the list of selected Vendor Options
     */
    fun updateVendorOption(vendorId: String, option: ShipQuoteOptionWrapper) {
        schedulingLiveData.updateShippingVendorOption(vendorId, option)
        // The match is by option code across all stored options. When no stored option shares that
        // code, the checkout list is rebuilt from every vendor's current choice. When one does,
        // the stored list is left as it is.
        if (checkout.shippingOptions.find { it.option.code == option.option.code } == null) {
            // Store the shipping options without error quotes.
            checkout.setShippingOptions(schedulingLiveData.shippingVendorOptions.values.toList())
        }
    }

    fun fireViewItemsAnalytic(buttonText: String, index: Int) {
        schedulingAnalyticsManager.fireViewQuoteItemsAnalytics(buttonText, index)
    }

    /**
     * The zero state and the error state both flag a shipping option error in the shared data, so
     * other scheduling screens can react to it.
     */
    private fun postZeroState() {
        _shippingQuotesDataLD.postValue(ShippingQuotesData.ZeroState)
        schedulingLiveData.setShippingOptionError()
    }

    private fun postErrorState() {
        _shippingQuotesDataLD.postValue(ShippingQuotesData.Error)
        schedulingLiveData.setShippingOptionError()
    }

    private fun logErrorAnalytics(
        endPoint: String,
        responseCode: Int,
        cause: String,
        corrId: String? = null
    ) {
        // The first digit of the response code picks the event. For example, 404 starts with '4'
        // and is recorded as a user constraint error, while 503 or any other code becomes a
        // customer-facing service error.
        telemeter.record(
            when (responseCode.toString()[0]) {
                '4' ->
                    SchedulingAnalyticEvents.UserConstraintErrorEvent(
                        endpoint = endPoint,
                        responseCode = responseCode.toString(),
                        errorDescription = cause,
                        correlationId = corrId,
                        checkoutType = checkout.checkoutType
                    )
                else ->
                    SchedulingAnalyticEvents.CustomerFacingServiceErrorEvent(
                        endpoint = endPoint,
                        responseCode = responseCode.toString(),
                        errorDescription = cause,
                        correlationId = corrId,
                        checkoutType = checkout.checkoutType
                    )
            }
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Removing both forever observers stops the shared SchedulingLiveData from holding this
        // view model and calling into a cancelled scope.
        schedulingLiveData.addressStateLD.removeObserver(addressStateObserver)
        schedulingLiveData.schedulingErrorLD.removeObserver(schedulingErrorObserver)
    }

    /**
     * States of the quotes screen. Only ShippingQuotes carries data, and only it is Parcelable.
     */
    sealed class ShippingQuotesData {
        @Parcelize
        data class ShippingQuotes(
            val shipQuotes: List<ShipQuoteWrapper>,
            val errorQuotes: List<ErrorQuote>? = null
        ) : ShippingQuotesData(), Parcelable

        object Loading : ShippingQuotesData()
        object Error : ShippingQuotesData()
        object ZeroState : ShippingQuotesData()
        object NotEligible : ShippingQuotesData()
    }

    companion object {
        /**
         * Matched as a substring of an excluded item's code in buildErrorQuotes.
         */
        private const val COMMUNICATION_FAILED = "COMMUNICATION_FAILED"
    }
}
