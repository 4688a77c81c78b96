/*
 * Loads one order's details, turns them into a list of screen rows and publishes a Loading,
 * Success or Failed state through LiveData. One-shot navigation and dialog requests go through a
 * coroutine Channel. Loading starts at loadDetails, which keeps the order summary so that
 * refreshDetails and cancelOrder can fetch again later. Fetching calls getDetails, then
 * updateProductsAndShowSuccess, then getMessages in that order. The targeted ad is cached in
 * currentToa, and the hasFetchedToa flag allows one ad request per load or quantity refresh. Most
 * user handlers do nothing, or report an error, until the state is Success.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.PurchaseDetailsToa
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget
import com.taltelin.mobile.monetization.model.network.ToaRequest
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsProvider
import com.taltelin.mobile.purchasehistory.purchasedetails.PurchaseDetailsRequest
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllInteractor
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.PurchaseDetailsAnalytics
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder.CancelOrderInteractor
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommWidgetAnalytics
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.CancelOrderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.PurchaseDetailsUserEvent
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.PurchaseDetailsInteractor
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * All collaborators come in through injection. Its mutable screen state lives in the fields below
 * and is changed from viewModelScope coroutines.
 */
internal class PurchaseDetailsViewModel @Inject constructor(
    private val interactor: PurchaseDetailsInteractor,
    private val analytics: PurchaseDetailsAnalytics,
    private val productManager: ProductManager,
    private val vendorInboxRepository: VendorInboxRepository,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
    private val cancelOrderInteractor: CancelOrderInteractor,
    private val productUpdater: PurchaseDetailsProductUpdater,
    private val addAllToCartInteractor: AddAllInteractor,
    private val ecommWidgetAnalytics: EcommWidgetAnalytics,
    private val adapterItemMapper: PurchaseDetailsAdapterItemMapper,
    private val configurationManager: ConfigurationManager,
    private val toaUseCase: ToaUseCase
) : ViewModel() {

    companion object {
        /**
         * Tag passed to every telemetry error log in this class.
         */
        private val TAG = PurchaseDetailsViewModel::class.java.simpleName
    }

    /**
     * Returns null while loading, after a failure, or before the first load, so handlers use a
     * null result to skip their work.
     */
    private fun getSuccessState(): PurchaseDetailsState.Success? {
        return state.value as? PurchaseDetailsState.Success
    }

    /**
     * Analytics scope kept across reloads; loadDetails only replaces it when a non-null scope is
     * passed.
     */
    private var analyticsData: PurchaseDetailsAnalyticScope? = null
    /**
     * Last summary requested. refreshDetails fetches it again, and cancelOrder rewrites its status
     * before refetching.
     */
    private var currentOrderSummary: OrderSummary? = null

    private val _state = MutableLiveData<PurchaseDetailsState>()
    internal val state: LiveData<PurchaseDetailsState> = _state

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so each send suspends
     * until a collector takes the event, and each event reaches only one receiver.
     */
    val userActionEvent = Channel<PurchaseDetailsUserEvent>()

    /**
     * Compose snapshot list, so changes to it recompose observers. The same instance is handed to
     * each Success state as adapterItems.
     */
    private val _adapterItems = mutableStateListOf<PurchaseDetailsAdapterItem>()
    internal val adapterItems: List<PurchaseDetailsAdapterItem> = _adapterItems

    /**
     * Filled by getMessages, and only replaced when a non-empty list of conversations arrives.
     */
    private val _vendorMessages = arrayListOf<Conversation>()
    internal val vendorMessages: List<Conversation> = _vendorMessages

    /**
     * Set to true once an ad request has been made. loadDetails and refreshProductQuantities reset
     * it so the next Success state asks for the ad again.
     */
    private var hasFetchedToa = false
    private var currentToa: TargetedOnsiteAd? = null

    /**
     * Any change to the store or modality header recomputes product quantities on the details
     * already shown.
     */
    private val lafObserver = Observer<LAFChangeActionData> {
        refreshProductQuantities()
    }

    /**
     * observeForever is not tied to a lifecycle, so onCleared must remove this observer or the
     * header LiveData keeps the ViewModel reachable.
     */
    init {
        lafSelectors.lafHeaderUpdatedLiveData().observeForever(lafObserver)
    }

    /**
     * Reads the remote flag on each call, so a change to the configuration affects the next ad
     * request.
     */
    fun isPurchaseDetailsToaEnabled() =
        configurationManager.getConfiguration(PurchaseDetailsToa).isEnabled()

    /**
     * Launches one coroutine per event so callers need not suspend. Because the channel is
     * rendezvous, that coroutine waits until the screen collects the event.
     */
    private fun sendUserActionEvent(event: PurchaseDetailsUserEvent) {
        viewModelScope.launch {
            userActionEvent.send(event)
        }
    }

    /**
     * Balances the observeForever call made in init.
     */
    override fun onCleared() {
        lafSelectors.lafHeaderUpdatedLiveData().removeObserver(lafObserver)
    }

    /**
     * True only when the order is loaded and is either not COMPLETE or is a fuel purchase. For
     * example, an IN_PROGRESS order gives true, a COMPLETE non-fuel order gives false, and any
     * state other than Success gives false.
     */
    fun shouldHideBottomPadding(): Boolean {
        val successState = getSuccessState()
        return successState != null && (successState.details.status != OrderStatus.COMPLETE ||
            successState.details.isFuel())
    }

    /**
     * Clears and re-adds the same rows so the snapshot list reports a change and the UI redraws.
     * getMessages uses this after vendor messages arrive, because the rows themselves do not
     * change.
     */
    fun refreshAdapterItems() {
        val updatedItems = ArrayList<PurchaseDetailsAdapterItem>()
        updatedItems.addAll(_adapterItems)
        _adapterItems.clear()
        _adapterItems.addAll(updatedItems)
    }

    /**
     * Does nothing until loadDetails has stored a summary.
     */
    fun refreshDetails() {
        currentOrderSummary?.let { getDetails(it) }
    }

    /**
     * Reuses the loaded details and invoice state instead of fetching again. Only quantities, rows
     * and the ad are rebuilt, and the flag reset forces a new ad request.
     */
    fun refreshProductQuantities() {
        val successState = getSuccessState()
        if (successState != null) {
            hasFetchedToa = false
            viewModelScope.launch {
                updateProductsAndShowSuccess(
                    details = successState.details,
                    invoiceState = successState.invoiceState
                )
            }
        }
    }

    /**
     * Entry point for a new order: it resets the ad flag, remembers the summary and then fetches.
     */
    fun loadDetails(summary: OrderSummary, analyticsData: PurchaseDetailsAnalyticScope?) {
        hasFetchedToa = false
        currentOrderSummary = summary
        if (analyticsData != null) {
            this.analyticsData = analyticsData
        }
        getDetails(summary)
    }

    /**
     * Returns the launched Job. Rows are cleared and Loading is set before the request, so content
     * from a previous order is never shown during the fetch.
     */
    fun getDetails(summary: OrderSummary) = viewModelScope.launch {
        _adapterItems.clear()
        _state.value = PurchaseDetailsState.Loading

        when (val result = interactor.getPurchaseDetails(summary.toDetailsRequest())) {
            is PurchaseDetailsProvider.Result.Success -> {
                // The navigation analytic is sent only when a scope was supplied to loadDetails at
                // some point.
                analyticsData?.let {
                    analytics.sendNavigateToOrderDetails(result.details, it)
                }

                // Only receipt summaries can have an invoice; other order kinds always get
                // InvoiceState.Unavailable.
                val invoiceState = if (summary is OrderSummary.Receipt) {
                    interactor.getInvoiceState(summary, result.details, result.receiptDetails)
                } else {
                    InvoiceState.Unavailable
                }

                // Success is published first. Vendor messages then load in their own coroutine and
                // refresh the rows when they arrive.
                updateProductsAndShowSuccess(result.details, invoiceState)
                getMessages(result.details)
            }
            is PurchaseDetailsProvider.Result.Failed -> {
                // Failed carries a response code and Error carries a throwable. Both are logged
                // with the summary status and both end in the same Failed state.
                analytics.errorOnFetch(
                    status = summary.status,
                    endpoint = result.url,
                    code = result.code.toString(),
                    throwable = null
                )
                _state.value = PurchaseDetailsState.Failed()
            }
            is PurchaseDetailsProvider.Result.Error -> {
                analytics.errorOnFetch(
                    status = summary.status,
                    endpoint = result.url,
                    code = null,
                    throwable = result.throwable
                )
                _state.value = PurchaseDetailsState.Failed()
            }
        }
    }

    /**
     * Returns the cached ad when a request was already made for this load or when the feature is
     * off. Otherwise it requests banners and keeps the first one, or null if the list is empty.
     */
    private suspend fun getToa(): TargetedOnsiteAd? {
        if (hasFetchedToa || !isPurchaseDetailsToaEnabled()) {
            return currentToa
        }

        // The flag is set before the suspending call, so a second caller during the request gets
        // the previous cached value instead of starting another request.
        hasFetchedToa = true
        currentToa = toaUseCase.getToa(toaRequest()).firstOrNull()
        return currentToa
    }

    /**
     * Fixed request: a banner ad whose source is StartMyCart and whose target is PurchaseDetails.
     */
    private fun toaRequest(): ToaRequest {
        return ToaRequest(
            source = ToaSource.StartMyCart,
            target = ToaTarget.PurchaseDetails,
            adType = AdType.BANNER
        )
    }

    /**
     * Receipts map to a receipt request. For other orders, only a Pickup order that is IN_PROGRESS
     * includes division and store numbers; a Pickup COMPLETE or Delivery IN_PROGRESS order gets
     * KcpOnly.
     */
    private fun OrderSummary.toDetailsRequest(): PurchaseDetailsRequest = when (this) {
        is OrderSummary.Receipt -> PurchaseDetailsRequest.Receipt(
            receiptID = receiptID
        )
        is OrderSummary.Kcp -> when {
            purchaseType == PurchaseType.Pickup && status == OrderStatus.IN_PROGRESS -> {
                PurchaseDetailsRequest.KcpWithStore(
                    orderID = orderNumber,
                    purchaseType = purchaseType,
                    orderStatus = status,
                    divisionNumber = divisionNumber,
                    storeNumber = storeNumber
                )
            }
            else -> {
                PurchaseDetailsRequest.KcpOnly(
                    orderID = orderNumber,
                    purchaseType = purchaseType,
                    orderStatus = status
                )
            }
        }
    }

    /**
     * Shared by the initial fetch and quantity refreshes. It updates product quantities and the
     * cache, rebuilds the rows, and then publishes Success.
     */
    private suspend fun updateProductsAndShowSuccess(
        details: PurchaseDetails,
        invoiceState: InvoiceState
    ) {
        // Quantities and the product cache are updated before the rows are mapped from the same
        // details.
        productUpdater.updateProductQuantities(details)
        productUpdater.updateProductCache(details)

        _adapterItems.clear()
        _adapterItems += adapterItemMapper.map(details, invoiceState)

        // getToa may suspend on a network request, so Success appears only after the ad request,
        // if one is made, has finished.
        _state.value = PurchaseDetailsState.Success(
            details = details,
            adapterItems = adapterItems,
            invoiceState = invoiceState,
            targetedOnsiteAd = getToa()
        )
    }

    /**
     * Vendor messages are fetched only for shipped orders whose status is COMPLETE.
     */
    private fun getMessages(details: PurchaseDetails) {
        if (details.purchaseType.isShip() &&
            details.status == OrderStatus.COMPLETE
        ) {
            viewModelScope.launch {
                // runCatching also catches coroutine cancellation, which is why failures are
                // filtered before logging.
                val result = runCatching {
                    vendorInboxRepository.getAllMessages(details.orderNo)
                }

                result.onSuccess {
                    // An empty result leaves any earlier messages and the rows untouched.
                    if (it.isNotEmpty()) {
                        _vendorMessages.clear()
                        _vendorMessages.addAll(it)

                        refreshAdapterItems()
                    }
                }

                result.onFailure {
                    // Cancellation, such as when the ViewModel is cleared, is an expected end and
                    // is not logged.
                    if (it !is CancellationException) {
                        telemeter.e(TAG, "Error while getting vendor messages: ${it.message}", it)
                    }
                }
            }
        }
    }

    /**
     * checkNotNull throws IllegalStateException when details are not loaded. That exception, like
     * any other here, is logged and shown to the user as ProductUnavailable.
     */
    fun goToItemDetails(product: EnrichedProduct, position: Int) {
        try {
            val successState = checkNotNull(getSuccessState())
            val details = successState.details

            // Falls back to -1 when the clicked row is not a product row or is outside the list.
            val analyticPosition = getAnalyticPositionOfProduct(position) ?: -1
            analytics.sendNavigateToPdp(
                status = details.status,
                product = product,
                position = analyticPosition,
                orderID = details.orderNo
            )

            sendUserActionEvent(
                PurchaseDetailsUserEvent.GoToPdp(
                    upc = product.upc,
                    position = analyticPosition,
                    orderID = details.orderNo
                )
            )
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during handleItemClick: ${e.message}", e)
            showError(MyPurchasesErrorMessage.ProductUnavailable)
        }
    }

    /**
     * Converts an adapter position into a 1-based rank among product rows only. For rows [header,
     * product A, divider, product B], position 3 gives 2 and position 0 gives null. A position
     * outside the list also gives null.
     */
    private fun getAnalyticPositionOfProduct(adapterPosition: Int): Int? {
        val item = _adapterItems.getOrNull(adapterPosition)
        if (item is PurchaseDetailsAdapterItem.HasProduct) {
            val index = _adapterItems.filterIsInstance<PurchaseDetailsAdapterItem.HasProduct>().indexOf(item)
            return if (index > -1) index + 1 else null
        } else {
            return null
        }
    }

    /**
     * Same path as tapping the item itself.
     */
    fun onViewOptionsClicked(product: EnrichedProduct, position: Int) {
        goToItemDetails(product, position)
    }

    /**
     * Asks the shopping list interactor whether a list must be created first. If so, the event
     * carries a callback that completes the add once the screen has made the list; otherwise the
     * add happens at once.
     */
    fun onItemAction(
        product: CartProduct,
        position: Int,
        newQuantity: Int,
        itemAction: ItemAction
    ) {
        viewModelScope.launch {
            val shouldListBeCreated = shoppingListInteractor.shouldListBeCreated(itemAction)
            if (shouldListBeCreated) {
                sendUserActionEvent(
                    PurchaseDetailsUserEvent.CreateNewList(
                        product,
                        newQuantity,
                        position,
                        itemAction
                    ) {
                        handleAddItem(
                            product,
                            newQuantity,
                            position,
                            itemAction
                        )
                    }
                )
            } else {
                handleAddItem(
                    product,
                    newQuantity,
                    position,
                    itemAction
                )
            }
        }
    }

    /**
     * The quantity is adjusted synchronously, before the add coroutine starts. The analytic
     * position is computed after addProduct returns, so it uses the rows present at that time.
     */
    private fun handleAddItem(
        product: CartProduct,
        quantity: Int,
        position: Int,
        itemAction: ItemAction
    ) {
        val details = getSuccessState()?.details
        // The add is refused and reported as ProductUnavailable when details are not loaded, even
        // if the screen still shows products.
        if (details == null) {
            showError(MyPurchasesErrorMessage.ProductUnavailable)
            return
        }

        productManager.adjustQuantityOnAction(quantity, itemAction, product)

        viewModelScope.launch {
            val result = productManager.addProduct(product, itemAction, null)
            analytics.sendAddToCartOrList(
                action = result.performedAction,
                status = details.status,
                product = product,
                initialAdd = result.initialAdd,
                modality = result.modalityType,
                position = getAnalyticPositionOfProduct(position) ?: -1,
                orderID = details.orderNo,
                quantity = result.quantityDelta,
                numberOfLists = result.numberOfLists
            )
        }
    }

    /**
     * Reports only when details are loaded, tagged with the order status.
     */
    fun onMaxQuantityReached() {
        getSuccessState()?.details?.let {
            analytics.sendMaxQuantityReachedAnalytics(it.status)
        }
    }

    fun onTrackingLinkClicked(link: String) {
        sendUserActionEvent(PurchaseDetailsUserEvent.TrackShipment(link))
    }

    fun handleSubsInfoClick() {
        sendUserActionEvent(PurchaseDetailsUserEvent.ShowSubstitutionInfo)
    }

    /**
     * Title and description resource ids are chosen by whether the purchase type is delivery, with
     * pickup as the other branch.
     */
    fun onCalendarLinkClick() {
        getSuccessState()?.details?.let { details ->
            analytics.sendAddToCalendar()

            val title = if (details.purchaseType.isDelivery()) {
                R.string.purchase_details_calendar_title_delivery
            } else {
                R.string.purchase_details_calendar_title_pickup
            }
            val description = if (details.purchaseType.isDelivery()) {
                R.string.purchase_details_calendar_description_delivery
            } else {
                R.string.purchase_details_calendar_description_pickup
            }

            // Prefers the delivery address, then the store address, then an empty string. The
            // format is the street, an optional second line after a space, then city, state and
            // postal code.
            val formattedAddress = with(details.deliveryAddress ?: details.storeAddress) {
                if (this != null) {
                    "$streetAddress${addressLine2?.let { " $it" } ?: ""} $city, $state $postalCode"
                } else {
                    ""
                }
            }

            // Date and begin time are joined with a dash and parsed with the pattern below. kk is
            // the hour of day from 1 to 24. Parsing with a ParsePosition returns null instead of
            // throwing on bad input, and that null becomes 0L.
            val startTime = SimpleDateFormat("yyyy-MM-dd-kk:mm", Locale.getDefault()).parse(
                "${details.reservationDate}-${details.reservationBeginTime}", ParsePosition(0)
            )?.time ?: 0L
            // Same parsing for the end time, with the same 0L fallback.
            val endTime = SimpleDateFormat("yyyy-MM-dd-kk:mm", Locale.getDefault()).parse(
                "${details.reservationDate}-${details.reservationEndTime}", ParsePosition(0)
            )?.time ?: 0L
            sendUserActionEvent(
                PurchaseDetailsUserEvent.AddToCalendar(
                    title,
                    description,
                    formattedAddress,
                    startTime,
                    endTime
                )
            )
        }
    }

    /**
     * The vendor inbox analytic is sent even when details are not loaded; the navigation event
     * needs the order number.
     */
    fun onMessageClicked(conversation: Conversation) {
        analytics.navigateToVendorInbox()
        getSuccessState()?.details?.let {
            sendUserActionEvent(PurchaseDetailsUserEvent.GoToVendorConversation(conversation, it.orderNo))
        }
    }

    /**
     * Every user-facing error both reaches the screen and is logged with its title and message.
     */
    private fun showError(error: MyPurchasesErrorMessage) {
        sendUserActionEvent(PurchaseDetailsUserEvent.Error(error))
        logUserFacingError(error)
    }

    private fun logUserFacingError(error: MyPurchasesErrorMessage) {
        telemeter.e(TAG, "User facing error: ${error.title} - ${error.message}")
    }

    /**
     * Returns null when no store is selected, since the request needs both division and store
     * number.
     */
    fun eSpotRequest(): ESpotRequest? {
        val storeId = lafSelectors.storeId()
        return if (storeId != null) {
            ESpotRequest(
                storeDivision = storeId.division,
                storeNumber = storeId.store,
                upcs = mutableListOf(""),
                source = ESpotSource.StartMyCart,
                target = ESpotTarget.PurchaseDetails
            )
        } else {
            null
        }
    }

    /**
     * Only COMPLETE and CANCELED orders have an analytics scope. Other statuses, and a state other
     * than Success, give null.
     */
    fun eSpotAnalyticsScope(): ESpotAnalyticsScope? {
        val status = getSuccessState()?.details?.status
        return when (status) {
            OrderStatus.COMPLETE -> ESpotAnalyticsScope.PurchaseDetailsCompleted
            OrderStatus.CANCELED -> ESpotAnalyticsScope.PurchaseDetailsCancelled
            else -> null
        }
    }

    fun sendReceiptImageAnalytics() {
        analytics.navigateToReceiptImage()
    }

    fun onCancelClicked() {
        sendUserActionEvent(PurchaseDetailsUserEvent.ConfirmCancelOrder)
    }

    fun onSubsReviewLinkClicked() {
        getSuccessState()?.details?.let { details ->
            analytics.navigateToSubsReview()
            sendUserActionEvent(PurchaseDetailsUserEvent.GoToSubsReview(details.orderNo))
        }
    }

    /**
     * Returns the Job and does nothing if details are not loaded. On success, an order summary is
     * copied with status CANCELED before the refetch, so it builds a KcpOnly request with that
     * status.
     */
    fun cancelOrder() = viewModelScope.launch {
        val details = getSuccessState()?.details ?: return@launch
        val result = cancelOrderInteractor.cancelOrder(details)

        if (result == CancelOrderInteractor.Result.Success) {
            currentOrderSummary = (currentOrderSummary as? OrderSummary.Kcp)?.copy(status = OrderStatus.CANCELED)
            // The refetch runs in its own coroutine, so OrderCanceled is sent without waiting for
            // the new details.
            refreshDetails()
            sendUserActionEvent(PurchaseDetailsUserEvent.OrderCanceled(CancelOrderState.Success))
        } else if (result is CancelOrderInteractor.Result.Unavailable) {
            sendUserActionEvent(
                PurchaseDetailsUserEvent.OrderCanceled(CancelOrderState.Unavailable(result.supportNumber))
            )
        } else if (result is CancelOrderInteractor.Result.Failed) {
            sendUserActionEvent(PurchaseDetailsUserEvent.OrderCanceled(CancelOrderState.Error))
        }
    }

    fun logReturnFromRefundAnalytic() {
        // Reports zero shipments when details are not loaded.
        val shipmentCount = getSuccessState()?.details?.shipmentsList?.size ?: 0
        analytics.sendReturnFromRefund(shipmentCount)
    }

    fun onAddAllClicked() {
        sendUserActionEvent(PurchaseDetailsUserEvent.ConfirmAddAll)
    }

    /**
     * Adds every item in the loaded order with its status and forwards the interactor result to
     * the screen. It does nothing before a successful load.
     */
    fun addAllToCart() {
        val state = getSuccessState()
        if (state != null) {
            viewModelScope.launch {
                val result = addAllToCartInteractor.addAll(state.details.items, state.details.status)
                sendUserActionEvent(PurchaseDetailsUserEvent.AddedAllToCart(result))
            }
        }
    }

    /**
     * Shared by the receipt and refund receipt actions, which differ only in the flag. It does
     * nothing without a loaded invoice state.
     */
    private fun goToReceipt(showRefundReceipt: Boolean) {
        getSuccessState()?.invoiceState?.let {
            sendUserActionEvent(PurchaseDetailsUserEvent.GoToInvoice(it, showRefundReceipt))
        }
    }

    /**
     * A pending refund produces a RefundPending error and no refund analytic. Otherwise the
     * returns screen is requested and the refund navigation analytic is sent.
     */
    @VisibleForTesting
    internal fun refundOrder(details: PurchaseDetails) {
        if (details.hasPendingRefund) {
            sendUserActionEvent(PurchaseDetailsUserEvent.Error(MyPurchasesErrorMessage.RefundPending))
        } else {
            sendUserActionEvent(PurchaseDetailsUserEvent.GoToReturns(details))
            analytics.navigateToRefund()
        }
    }

    /**
     * Each modality button logs its own analytic and then opens the picker preset to that
     * modality.
     */
    fun onPickupClicked() {
        ecommWidgetAnalytics.navigateToPickup()
        sendUserActionEvent(PurchaseDetailsUserEvent.OpenModalityPicker(ModalityType.PICKUP))
    }

    fun onDeliveryClicked() {
        ecommWidgetAnalytics.navigateToDelivery()
        sendUserActionEvent(PurchaseDetailsUserEvent.OpenModalityPicker(ModalityType.DELIVERY))
    }

    fun onViewReceiptClicked() {
        goToReceipt(false)
    }

    /**
     * Only asks for confirmation; addAllToCart runs once the user confirms.
     */
    fun onAddAllToCartClicked() {
        onAddAllClicked()
    }

    fun onRefundClicked() {
        getSuccessState()?.details?.let { refundOrder(it) }
    }

    fun onRefundReceiptClicked() {
        goToReceipt(true)
    }

    fun onContactUsClicked() {
        sendUserActionEvent(PurchaseDetailsUserEvent.GoToContactUs)
    }

    /**
     * Needs both loaded details and a survey URL; otherwise neither analytics nor navigation
     * happen.
     */
    fun onSurveyLinkClicked() {
        getSuccessState()?.details?.let { details ->
            details.surveyUrl?.let {
                analytics.sendNavigateToInStoreSurvey(it)
                sendUserActionEvent(PurchaseDetailsUserEvent.GoToSurvey(it))
            }
        }
    }

    /**
     * The banner URL comes from the order's banner key, and the star count goes to both analytics
     * and navigation.
     */
    fun onDeliveryRatingClicked(starsSelected: Int) {
        getSuccessState()?.details?.let { details ->
            details.ratingUrl?.let {
                analytics.sendNavigateToDeliveryRating(starsSelected)
                sendUserActionEvent(
                    PurchaseDetailsUserEvent.GoToRating(
                        ratingPath = it,
                        bannerUrl = Banners.fromKey(details.banner).bannerUrl,
                        numberOfStars = starsSelected
                    )
                )
            }
        }
    }

    /**
     * All three check-in actions share one analytic and one destination. Any action not listed
     * does nothing, as does any action while details are not loaded.
     */
    fun handlePendingOrderAction(action: PendingOrderAction) {
        getSuccessState()?.details?.let { details ->
            when (action) {
                PendingOrderAction.OnMyWay -> {
                    analytics.sendNavigateToOnMyWay()
                    sendUserActionEvent(PurchaseDetailsUserEvent.GoToOnMyWay(details))
                }
                PendingOrderAction.ImHere, PendingOrderAction.ImHereChangeSpot,
                PendingOrderAction.ImHereChangeVehicle -> {
                    analytics.sendNavigateToCheckIn()
                    sendUserActionEvent(PurchaseDetailsUserEvent.GoToCheckIn(details))
                }
                PendingOrderAction.Modify -> {
                    analytics.navigateToModify()
                    sendUserActionEvent(PurchaseDetailsUserEvent.GoToModify(details))
                }
                else -> { /* NOOP */ }
            }
        }
    }

    /**
     * Uses the stored summary's status instead of loaded details, so this works even after a
     * failed fetch, but not before loadDetails.
     */
    fun onCustomerSupportClicked() {
        currentOrderSummary?.status?.let {
            analytics.sendNavigateToCustomerSupport(it)
            sendUserActionEvent(PurchaseDetailsUserEvent.GoToCustomerSupport)
        }
    }

    /**
     * The cached ad is dropped and Success is republished without it through postValue.
     * hasFetchedToa stays true, so no new request is made until the next load or quantity refresh.
     */
    fun onToaFailedToRender() {
        currentToa = null
        getSuccessState()?.let { _state.postValue(it.copy(targetedOnsiteAd = null)) }
    }

    /**
     * Returns the cached ad, which is null before a fetch, when none was returned, or after a
     * render failure.
     */
    fun getTargetedOnsiteAd() = currentToa
}
